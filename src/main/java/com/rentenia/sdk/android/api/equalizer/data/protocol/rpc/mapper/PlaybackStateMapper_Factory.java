/*
 * Dagger factory for the dependency-free PlaybackStateMapper: create returns one shared factory
 * held in InstanceHolder, and get delegates to newInstance, which constructs a new mapper on each
 * call rather than caching one.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.rpc.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlaybackStateMapper_Factory implements Supplier<PlaybackStateMapper> {
  @Override
  public PlaybackStateMapper get() {
    return newInstance();
  }

  public static PlaybackStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaybackStateMapper newInstance() {
    return new PlaybackStateMapper();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, on first access to InstanceHolder, through JVM class initialization.
     */
    static final PlaybackStateMapper_Factory INSTANCE = new PlaybackStateMapper_Factory();

    private InstanceHolder() {
    }
  }
}
