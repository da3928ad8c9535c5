/*
 * Hands out CalibrationEventMapper objects. The factory itself is a lazily created singleton, but
 * get() delegates to newInstance(), which calls the constructor on each call.
 */
package com.rentenia.sdk.android.calibration.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalibrationEventMapper_Factory implements Supplier {
  @Override
  public CalibrationEventMapper get() {
    return newInstance();
  }

  public static CalibrationEventMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalibrationEventMapper newInstance() {
    return new CalibrationEventMapper();
  }

  /**
   * Because class initialisation is lazy and runs once, this holder keeps one factory for all
   * callers without any explicit locking.
   */
  public static final class InstanceHolder {
    static final CalibrationEventMapper_Factory INSTANCE = new CalibrationEventMapper_Factory();

    private InstanceHolder() {}
  }
}
