/*
 * Supplies CalibrationModeMapper objects. create() returns one shared factory, and each get()
 * builds a new mapper through newInstance(). The mapper needs no constructor arguments.
 */
package com.rentenia.sdk.android.calibration.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalibrationModeMapper_Factory implements Supplier {
  @Override
  public CalibrationModeMapper get() {
    return newInstance();
  }

  public static CalibrationModeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalibrationModeMapper newInstance() {
    return new CalibrationModeMapper();
  }

  /**
   * The holder defers creating INSTANCE until its first use, and class initialisation guarantees
   * that only one factory ever exists.
   */
  public static final class InstanceHolder {
    static final CalibrationModeMapper_Factory INSTANCE = new CalibrationModeMapper_Factory();

    private InstanceHolder() {}
  }
}
