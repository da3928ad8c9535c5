/*
 * Supplies StateMapper objects, sharing one stateless factory from create() and constructing a new
 * mapper on each get().
 */
package com.rentenia.sdk.android.api.equalizer.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StateMapper_Factory implements Supplier<StateMapper> {
  @Override
  public StateMapper get() {
    // Returns a new StateMapper each time.
    return newInstance();
  }

  public static StateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StateMapper newInstance() {
    return new StateMapper();
  }

  public static final class InstanceHolder {
    /**
     * Initialized lazily, once, when create() first reads InstanceHolder.
     */
    static final StateMapper_Factory INSTANCE = new StateMapper_Factory();

    private InstanceHolder() {}
  }
}
