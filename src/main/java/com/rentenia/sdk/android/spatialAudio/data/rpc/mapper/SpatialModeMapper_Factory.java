/*
 * Supplies SpatialModeMapper objects through a single shared factory. InstanceHolder's INSTANCE is
 * initialized when create first touches it, and every later create returns that same object.
 */
package com.rentenia.sdk.android.spatialAudio.data.rpc.mapper;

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
public final class SpatialModeMapper_Factory implements Supplier<SpatialModeMapper> {
  @Override
  public SpatialModeMapper get() {
    // Each get returns a fresh SpatialModeMapper; only the factory is shared.
    return newInstance();
  }

  public static SpatialModeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpatialModeMapper newInstance() {
    return new SpatialModeMapper();
  }

  public static final class InstanceHolder {
    static final SpatialModeMapper_Factory INSTANCE = new SpatialModeMapper_Factory();

    private InstanceHolder() {
    }
  }
}
