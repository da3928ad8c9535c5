/*
 * Supplies new SideToneMockDataSource objects and takes no dependencies. create always returns the
 * one shared factory held by InstanceHolder, while get and newInstance build a new data source on
 * each call.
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
public final class SideToneMockDataSource_Factory implements Supplier {
  @Override
  public SideToneMockDataSource get() {
    return newInstance();
  }

  public static SideToneMockDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SideToneMockDataSource newInstance() {
    return new SideToneMockDataSource();
  }

  // The JVM initializes this nested class, and so INSTANCE, on first use, which here is the first
  // create call.
  public static final class InstanceHolder {
    static final SideToneMockDataSource_Factory INSTANCE = new SideToneMockDataSource_Factory();

    private InstanceHolder() {
    }
  }
}
