/*
 * Provides MuteStateMapper objects via a single shared factory, with a new mapper constructed each
 * time get() is called.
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
public final class MuteStateMapper_Factory implements Supplier {
  @Override
  public MuteStateMapper get() {
    return newInstance();
  }

  public static MuteStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MuteStateMapper newInstance() {
    return new MuteStateMapper();
  }

  public static final class InstanceHolder {
    /**
     * Initialized on first access to the holder class, which defers building the factory until
     * create() is first called.
     */
    static final MuteStateMapper_Factory INSTANCE = new MuteStateMapper_Factory();

    private InstanceHolder() {}
  }
}
