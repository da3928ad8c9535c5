/*
 * Supplies StateMapper objects: create() returns a single shared factory whose get() delegates to
 * newInstance(), yielding a new mapper on every call.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.mapper;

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

  public static final class InstanceHolder {
    /**
     * Created lazily and only once, since the JVM initializes InstanceHolder on its first access.
     */
    static final StateMapper_Factory INSTANCE = new StateMapper_Factory();

    private InstanceHolder() {}
  }
}
