/*
 * Provides DomainStateMapper objects. create() returns a shared singleton factory, while get() and
 * newInstance() return a newly constructed mapper on every call.
 */
package com.rentenia.sdk.android.calibration.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainStateMapper_Factory implements Supplier {
  @Override
  public DomainStateMapper get() {
    return newInstance();
  }

  public static DomainStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomainStateMapper newInstance() {
    return new DomainStateMapper();
  }

  /**
   * Lazy, one-time class initialisation makes INSTANCE a single factory that all callers share.
   */
  public static final class InstanceHolder {
    static final DomainStateMapper_Factory INSTANCE = new DomainStateMapper_Factory();

    private InstanceHolder() {}
  }
}
