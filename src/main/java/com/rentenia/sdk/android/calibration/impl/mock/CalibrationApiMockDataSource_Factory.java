/*
 * Supplies CalibrationApiMockDataSource objects built with its no-argument constructor, through
 * one shared factory instance that holds no state.
 */
package com.rentenia.sdk.android.calibration.impl.mock;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalibrationApiMockDataSource_Factory implements Supplier<CalibrationApiMockDataSource> {
  @Override
  public CalibrationApiMockDataSource get() {
    // Every get builds a new data source; nothing is cached.
    return newInstance();
  }

  public static CalibrationApiMockDataSource_Factory create() {
    // Every create call returns the same instance, since the factory has no fields that could
    // differ.
    return InstanceHolder.INSTANCE;
  }

  public static CalibrationApiMockDataSource newInstance() {
    return new CalibrationApiMockDataSource();
  }

  // The JVM initialises INSTANCE the first time InstanceHolder is used.
  public static final class InstanceHolder {
    static final CalibrationApiMockDataSource_Factory INSTANCE = new CalibrationApiMockDataSource_Factory();

    private InstanceHolder() {}
  }
}
