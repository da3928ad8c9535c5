/*
 * Supplies CalibrationApiUnavailable objects. create() returns one shared factory, and every get()
 * call goes through newInstance(), so each call builds a fresh object rather than reusing a cached
 * one.
 */
package com.rentenia.sdk.android.calibration.impl.unavailable;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalibrationApiUnavailable_Factory implements Supplier {
  @Override
  public CalibrationApiUnavailable get() {
    return newInstance();
  }

  public static CalibrationApiUnavailable_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalibrationApiUnavailable newInstance() {
    return new CalibrationApiUnavailable();
  }

  /**
   * The JVM initialises this holder only when INSTANCE is first read, so the shared factory is
   * built lazily and exactly once.
   */
  public static final class InstanceHolder {
    static final CalibrationApiUnavailable_Factory INSTANCE = new CalibrationApiUnavailable_Factory();

    private InstanceHolder() {}
  }
}
