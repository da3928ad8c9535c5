package com.rentenia.sdk.android.api.voice.feature.di;

import Ur.h_2;

import a.a_2;

import com.rentenia.sdk.android.api.voice.domain.repository.IVoiceStreamingProvider;
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceStreamDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory that keeps no result, so every get() builds the data source again
 * through the companion module method.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_Companion_ProvideWuqiDataSourceFactory implements h_2 {
  private final h_2 providerProvider;

  private DataSourceModule_Companion_ProvideWuqiDataSourceFactory(
      h_2 providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public IVoiceStreamDataSource get() {
    return provideWuqiDataSource((IVoiceStreamingProvider) providerProvider.get());
  }

  public static DataSourceModule_Companion_ProvideWuqiDataSourceFactory create(
      h_2 providerProvider) {
    return new DataSourceModule_Companion_ProvideWuqiDataSourceFactory(providerProvider);
  }

  /**
   * Static, so a caller that already holds an IVoiceStreamingProvider can skip the factory; the
   * source goes through a_2.y before it is returned.
   */
  public static IVoiceStreamDataSource provideWuqiDataSource(IVoiceStreamingProvider provider) {
    IVoiceStreamDataSource source = DataSourceModule.Companion.provideWuqiDataSource(provider);
    a_2.y(source);
    return source;
  }
}
