/*
 * Supplies StateMapper objects with no inputs; callers share one factory through create(), while
 * each get() still constructs a separate StateMapper via newInstance().
 */
package com.rentenia.sdk.android.api.bass.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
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

  // INSTANCE is created once, during this holder's class initialization on first use.
  public static final class InstanceHolder {
    static final StateMapper_Factory INSTANCE = new StateMapper_Factory();

    private InstanceHolder() {}
  }
}
