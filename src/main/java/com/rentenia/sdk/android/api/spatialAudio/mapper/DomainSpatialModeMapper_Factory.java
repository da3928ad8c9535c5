/*
 * Supplies DomainSpatialModeMapper to the dependency graph. The mapper has no dependencies, so
 * create() always returns the one factory kept in InstanceHolder, while get() and newInstance()
 * build a new mapper on every call.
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
public final class DomainSpatialModeMapper_Factory implements Supplier<DomainSpatialModeMapper> {
  @Override
  public DomainSpatialModeMapper get() {
    return newInstance();
  }

  public static DomainSpatialModeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomainSpatialModeMapper newInstance() {
    return new DomainSpatialModeMapper();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initialises this static field when InstanceHolder is first used, so the shared
     * factory is created lazily and only once.
     */
    static final DomainSpatialModeMapper_Factory INSTANCE = new DomainSpatialModeMapper_Factory();

    private InstanceHolder() {
    }
  }
}
