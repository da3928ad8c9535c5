/*
 * Supplies PlaybackStatusMapper objects. With no dependencies, a single factory from create() is
 * shared, and each get() constructs a fresh mapper.
 */
package com.rentenia.sdk.android.api.equalizer.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlaybackStatusMapper_Factory implements Supplier<PlaybackStatusMapper> {
  @Override
  public PlaybackStatusMapper get() {
    // There is no caching here; every call allocates a new mapper.
    return newInstance();
  }

  public static PlaybackStatusMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaybackStatusMapper newInstance() {
    return new PlaybackStatusMapper();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, lazily, when create() first loads InstanceHolder.
     */
    static final PlaybackStatusMapper_Factory INSTANCE = new PlaybackStatusMapper_Factory();

    private InstanceHolder() {}
  }
}
