/*
 * Builds TrackMapper objects around a Mapper between two PlaybackStatus types: the imported
 * domain.entity one, and the model.mediaPlayer one, written in full because the simple names
 * clash. create() stores the supplier, and each get() asks it for a mapper again.
 */
package com.rentenia.sdk.android.api.equalizer.feature.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.equalizer.domain.entity.PlaybackStatus;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackMapper_Factory implements Supplier<TrackMapper> {
  /**
   * Kept as a supplier, so the mapper is obtained only when get() runs.
   */
  private final Supplier<Mapper<PlaybackStatus, com.rentenia.sdk.android.api.model.mediaPlayer.PlaybackStatus>> playbackStatusMapperProvider;

  private TrackMapper_Factory(
      Supplier<Mapper<PlaybackStatus, com.rentenia.sdk.android.api.model.mediaPlayer.PlaybackStatus>> playbackStatusMapperProvider) {
    this.playbackStatusMapperProvider = playbackStatusMapperProvider;
  }

  @Override
  public TrackMapper get() {
    return newInstance(playbackStatusMapperProvider.get());
  }

  public static TrackMapper_Factory create(
      Supplier<Mapper<PlaybackStatus, com.rentenia.sdk.android.api.model.mediaPlayer.PlaybackStatus>> playbackStatusMapperProvider) {
    // Each create() call gives a new factory; whether the mapper is shared depends only on the
    // supplier.
    return new TrackMapper_Factory(playbackStatusMapperProvider);
  }

  public static TrackMapper newInstance(
      Mapper<PlaybackStatus, com.rentenia.sdk.android.api.model.mediaPlayer.PlaybackStatus> playbackStatusMapper) {
    return new TrackMapper(playbackStatusMapper);
  }
}
