/*
 * Supplies StateMapper objects with no dependencies. create shares one factory that is built
 * lazily in InstanceHolder, and get builds a new mapper on each call.
 */
package com.rentenia.sdk.android.api.sidetone.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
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

  public static final class InstanceHolder {
    /**
     * StateMapper_Factory holds no fields, so one shared instance can serve every caller.
     */
    static final StateMapper_Factory INSTANCE = new StateMapper_Factory();

    private InstanceHolder() {
    }
  }
}
