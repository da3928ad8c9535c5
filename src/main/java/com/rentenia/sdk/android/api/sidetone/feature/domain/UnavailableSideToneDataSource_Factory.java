/*
 * Supplies UnavailableSideToneDataSource objects without any dependencies. create hands out a
 * single shared factory, and each get or newInstance call constructs a new data source.
 */
package com.rentenia.sdk.android.api.sidetone.feature.domain;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class UnavailableSideToneDataSource_Factory implements Supplier {
  @Override
  public UnavailableSideToneDataSource get() {
    return newInstance();
  }

  public static UnavailableSideToneDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnavailableSideToneDataSource newInstance() {
    return new UnavailableSideToneDataSource();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when create first touches InstanceHolder; the private holder constructor keeps
     * the holder itself from being instantiated.
     */
    static final UnavailableSideToneDataSource_Factory INSTANCE = new UnavailableSideToneDataSource_Factory();

    private InstanceHolder() {
    }
  }
}
