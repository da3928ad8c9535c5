/*
 * Supplier of the RPC-qualified ObserveTrackApi. On each get() it fetches an
 * IObserveTrackDataProvider and a Track mapper and passes them to
 * DataSourceModule.Companion.bindRpcObserveTrackApi. The mapper pairs the domain Track, whose
 * fields may be null, with the public mediaPlayer Track. Nothing is cached between calls.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.equalizer.domain.entity.Track;
import com.rentenia.sdk.android.api.equalizer.domain.repository.IObserveTrackDataProvider;
import com.rentenia.sdk.android.api.equalizer.feature.api.ObserveTrackApi;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the RPC-qualified ObserveTrackApi through the static companion method.
 */
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class DataSourceModule_Companion_BindRpcObserveTrackApiFactory implements Supplier<ObserveTrackApi> {
  private final Supplier<IObserveTrackDataProvider> dataProvider;

  /**
   * Because these suppliers carry full generic types, get() needs no casts, unlike the data
   * provider factories above, which take raw suppliers.
   */
  private final Supplier<Mapper<Track, com.rentenia.sdk.android.api.model.mediaPlayer.Track>> trackMapperProvider;

  private DataSourceModule_Companion_BindRpcObserveTrackApiFactory(
      Supplier<IObserveTrackDataProvider> dataProvider,
      Supplier<Mapper<Track, com.rentenia.sdk.android.api.model.mediaPlayer.Track>> trackMapperProvider) {
    this.dataProvider = dataProvider;
    this.trackMapperProvider = trackMapperProvider;
  }

  @Override
  public ObserveTrackApi get() {
    // The data provider is read before the mapper, so if it fails the mapper supplier is never
    // consulted.
    return bindRpcObserveTrackApi(dataProvider.get(), trackMapperProvider.get());
  }

  public static DataSourceModule_Companion_BindRpcObserveTrackApiFactory create(
      Supplier<IObserveTrackDataProvider> dataProvider,
      Supplier<Mapper<Track, com.rentenia.sdk.android.api.model.mediaPlayer.Track>> trackMapperProvider) {
    return new DataSourceModule_Companion_BindRpcObserveTrackApiFactory(dataProvider, trackMapperProvider);
  }

  public static ObserveTrackApi bindRpcObserveTrackApi(IObserveTrackDataProvider dataProvider,
      Mapper<Track, com.rentenia.sdk.android.api.model.mediaPlayer.Track> trackMapper) {
    // A null from the companion method is turned into a NullPointerException right here.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.Companion.bindRpcObserveTrackApi(dataProvider, trackMapper));
  }
}
