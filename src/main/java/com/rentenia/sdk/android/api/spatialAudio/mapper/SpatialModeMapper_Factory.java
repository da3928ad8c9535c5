/*
 * Supplies SpatialModeMapper, which needs no dependencies. create() hands out one shared factory,
 * and each get() returns a fresh mapper from newInstance().
 */
package com.rentenia.sdk.android.api.spatialAudio.mapper;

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
public final class SpatialModeMapper_Factory implements Supplier<SpatialModeMapper> {
  @Override
  public SpatialModeMapper get() {
    return newInstance();
  }

  public static SpatialModeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpatialModeMapper newInstance() {
    return new SpatialModeMapper();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initialises this once, on InstanceHolder's first use, with no explicit locking.
     */
    static final SpatialModeMapper_Factory INSTANCE = new SpatialModeMapper_Factory();

    private InstanceHolder() {
    }
  }
}
