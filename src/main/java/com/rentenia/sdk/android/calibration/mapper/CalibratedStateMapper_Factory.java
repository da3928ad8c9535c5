/*
 * Provides CalibratedStateMapper objects with no dependencies. Callers share the single factory
 * returned by create(), while each get() constructs a new mapper through newInstance().
 */
package com.rentenia.sdk.android.calibration.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalibratedStateMapper_Factory implements Supplier {
  @Override
  public CalibratedStateMapper get() {
    return newInstance();
  }

  public static CalibratedStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalibratedStateMapper newInstance() {
    return new CalibratedStateMapper();
  }

  /**
   * INSTANCE is created on the first access to this class, and every later create() call returns
   * that same object.
   */
  public static final class InstanceHolder {
    static final CalibratedStateMapper_Factory INSTANCE = new CalibratedStateMapper_Factory();

    private InstanceHolder() {}
  }
}
