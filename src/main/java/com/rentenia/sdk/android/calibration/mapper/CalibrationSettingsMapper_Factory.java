/*
 * Produces CalibrationSettingsMapper objects with no injected inputs. A single lazily built
 * factory serves every create() call, and get() makes a fresh mapper each time.
 */
package com.rentenia.sdk.android.calibration.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalibrationSettingsMapper_Factory implements Supplier {
  @Override
  public CalibrationSettingsMapper get() {
    return newInstance();
  }

  public static CalibrationSettingsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalibrationSettingsMapper newInstance() {
    return new CalibrationSettingsMapper();
  }

  /**
   * Reading INSTANCE triggers initialisation of this class once, which gives every caller the same
   * factory object.
   */
  public static final class InstanceHolder {
    static final CalibrationSettingsMapper_Factory INSTANCE = new CalibrationSettingsMapper_Factory();

    private InstanceHolder() {}
  }
}
