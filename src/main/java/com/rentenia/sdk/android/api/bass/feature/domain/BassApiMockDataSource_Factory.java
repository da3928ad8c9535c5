/*
 * Supplies BassApiMockDataSource objects to the dependency graph with no inputs, so callers share
 * one factory from InstanceHolder while every get() still builds a new object through
 * newInstance().
 */
package com.rentenia.sdk.android.api.bass.feature.domain;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BassApiMockDataSource_Factory implements Supplier {
  @Override
  public BassApiMockDataSource get() {
    return newInstance();
  }

  public static BassApiMockDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BassApiMockDataSource newInstance() {
    return new BassApiMockDataSource();
  }

  // Holding INSTANCE in a nested class means the JVM creates it only when create() first touches
  // this class, and then only once.
  public static final class InstanceHolder {
    static final BassApiMockDataSource_Factory INSTANCE = new BassApiMockDataSource_Factory();

    private InstanceHolder() {}
  }
}
