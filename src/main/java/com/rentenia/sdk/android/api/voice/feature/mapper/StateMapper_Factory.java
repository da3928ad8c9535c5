/*
 * Dagger supplier of StateMapper: get() creates a new mapper on each call, and create() returns a
 * single factory from InstanceHolder.
 */
package com.rentenia.sdk.android.api.voice.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StateMapper_Factory implements Supplier {
  @Override
  public StateMapper get() {
    return newInstance();
  }

  public static StateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Builds the mapper with its no-argument constructor, since there are no dependencies to pass.
   */
  public static StateMapper newInstance() {
    return new StateMapper();
  }

  public static final class InstanceHolder {
    static final StateMapper_Factory INSTANCE = new StateMapper_Factory();

    private InstanceHolder() {}
  }
}
