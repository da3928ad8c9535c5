/*
 * Supplies StateMapper objects through one shared factory, with a fresh mapper made by each get().
 */
package com.rentenia.sdk.android.api.automute.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StateMapper_Factory implements Supplier {
  @Override
  public StateMapper get() {
    // Each call constructs a new StateMapper, so callers that need one shared mapper must keep the
    // result themselves.
    return newInstance();
  }

  public static StateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StateMapper newInstance() {
    return new StateMapper();
  }

  public static final class InstanceHolder {
    static final StateMapper_Factory INSTANCE = new StateMapper_Factory();

    private InstanceHolder() {}
  }
}
