/*
 * Returns new SpatialAudioApiUnavailable objects from one stateless factory shared by every caller
 * of create().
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
public final class SpatialAudioApiUnavailable_Factory implements Supplier<SpatialAudioApiUnavailable> {
  @Override
  public SpatialAudioApiUnavailable get() {
    return newInstance();
  }

  public static SpatialAudioApiUnavailable_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Each call constructs a separate object, so get() never returns an earlier instance.
  public static SpatialAudioApiUnavailable newInstance() {
    return new SpatialAudioApiUnavailable();
  }

  // The JVM initialises this holder once, on first access from create(), so the shared factory is
  // built lazily and thread-safely.
  public static final class InstanceHolder {
    static final SpatialAudioApiUnavailable_Factory INSTANCE = new SpatialAudioApiUnavailable_Factory();

    private InstanceHolder() {}
  }
}
