/*
 * Builds a new StateMapper with no dependencies on every get() or newInstance() call.
 */
package com.rentenia.sdk.android.api.feature.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StateMapper_Factory implements Supplier {
  @Override
  public StateMapper get() {
    return newInstance();
  }

  public static StateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StateMapper newInstance() {
    return new StateMapper();
  }

  /**
   * Lazy holder: INSTANCE is created when create() first touches this class, and then reused.
   */
  public static final class InstanceHolder {
    static final StateMapper_Factory INSTANCE = new StateMapper_Factory();

    private InstanceHolder() {}
  }
}
