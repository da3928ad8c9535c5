/*
 * Supplies AtCalibrationRequestProvider objects that need no dependencies. create hands out one
 * shared factory, while get builds a new provider each time.
 */
package com.rentenia.sdk.android.calibration.data.at;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AtCalibrationRequestProvider_Factory implements Supplier<AtCalibrationRequestProvider> {
  @Override
  public AtCalibrationRequestProvider get() {
    return newInstance();
  }

  public static AtCalibrationRequestProvider_Factory create() {
    // Returns the same factory every time. The holder class is initialized on first use, so the
    // instance is created once, lazily, by JVM class-initialization rules.
    return InstanceHolder.INSTANCE;
  }

  public static AtCalibrationRequestProvider newInstance() {
    return new AtCalibrationRequestProvider();
  }

  public static final class InstanceHolder {
    static final AtCalibrationRequestProvider_Factory INSTANCE = new AtCalibrationRequestProvider_Factory();

    private InstanceHolder() {}
  }
}
