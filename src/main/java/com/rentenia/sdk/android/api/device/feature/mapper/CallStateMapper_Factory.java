/*
 * Provides CallStateMapper instances through a single factory that has no fields. get() and
 * newInstance() both return a newly constructed mapper, never a cached one.
 */
package com.rentenia.sdk.android.api.device.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CallStateMapper_Factory implements Supplier<CallStateMapper> {
  @Override
  public CallStateMapper get() {
    return newInstance();
  }

  /**
   * Always returns the same holder-held factory, which has no fields, so sharing it carries no
   * state between callers.
   */
  public static CallStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CallStateMapper newInstance() {
    return new CallStateMapper();
  }

  public static final class InstanceHolder {
    static final CallStateMapper_Factory INSTANCE = new CallStateMapper_Factory();

    private InstanceHolder() {
    }
  }
}
