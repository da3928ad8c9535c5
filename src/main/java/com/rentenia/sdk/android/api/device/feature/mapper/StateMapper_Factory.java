/*
 * Yields StateMapper instances. create() always gives the same factory object, and get() builds a
 * new StateMapper every time through newInstance().
 */
package com.rentenia.sdk.android.api.device.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StateMapper_Factory implements Supplier<StateMapper> {
  @Override
  public StateMapper get() {
    return newInstance();
  }

  /**
   * The shared factory has no fields, so returning one instance to all callers shares no state.
   */
  public static StateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StateMapper newInstance() {
    return new StateMapper();
  }

  public static final class InstanceHolder {
    static final StateMapper_Factory INSTANCE = new StateMapper_Factory();

    private InstanceHolder() {
    }
  }
}
