/*
 * Supplies SideMapper objects from a factory with no dependencies, building a new mapper on each
 * get().
 */
package com.rentenia.sdk.android.api.device.data.mapper;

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
public final class SideMapper_Factory implements Supplier<SideMapper> {
  @Override
  public SideMapper get() {
    return newInstance();
  }

  public static SideMapper_Factory create() {
    // Always returns the same object, since the factory has no fields and one instance can serve
    // every caller.
    return InstanceHolder.INSTANCE;
  }

  public static SideMapper newInstance() {
    return new SideMapper();
  }

  public static final class InstanceHolder {
    static final SideMapper_Factory INSTANCE = new SideMapper_Factory();

    private InstanceHolder() {}
  }
}
