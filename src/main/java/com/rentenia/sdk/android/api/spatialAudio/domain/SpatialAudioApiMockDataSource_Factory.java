/*
 * Hands out new SpatialAudioApiMockDataSource objects through one shared factory. The data source
 * takes no dependencies, so the factory has no fields.
 */
package com.rentenia.sdk.android.api.spatialAudio.domain;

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
public final class SpatialAudioApiMockDataSource_Factory implements Supplier<SpatialAudioApiMockDataSource> {
  @Override
  public SpatialAudioApiMockDataSource get() {
    return newInstance();
  }

  public static SpatialAudioApiMockDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Builds a fresh data source on every call, so get() never reuses an earlier object.
  public static SpatialAudioApiMockDataSource newInstance() {
    return new SpatialAudioApiMockDataSource();
  }

  // Lazy holder: INSTANCE is built when this class is first initialised, which the JVM does once
  // and thread-safely on the first create().
  public static final class InstanceHolder {
    static final SpatialAudioApiMockDataSource_Factory INSTANCE = new SpatialAudioApiMockDataSource_Factory();

    private InstanceHolder() {}
  }
}
