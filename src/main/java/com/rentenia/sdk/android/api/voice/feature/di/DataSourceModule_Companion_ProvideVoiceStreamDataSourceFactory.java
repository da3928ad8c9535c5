/*
 * Supplies an IVoiceStreamDataSource bound with a javax.inject.Named qualifier by forwarding one
 * IVoiceStreamingProvider to DataSourceModule.Companion.provideVoiceStreamDataSource. Each get()
 * reads the stored supplier, calls the companion anew and throws if it returns null.
 */
package com.rentenia.sdk.android.api.voice.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.voice.domain.repository.IVoiceStreamingProvider;
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceStreamDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_Companion_ProvideVoiceStreamDataSourceFactory implements Supplier {
  private final Supplier providerProvider;

  private DataSourceModule_Companion_ProvideVoiceStreamDataSourceFactory(
      Supplier providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public IVoiceStreamDataSource get() {
    // The unchecked cast throws ClassCastException when the supplier holds another type. create
    // never checks the supplier for null.
    return provideVoiceStreamDataSource((IVoiceStreamingProvider) providerProvider.get());
  }

  public static DataSourceModule_Companion_ProvideVoiceStreamDataSourceFactory create(
      Supplier providerProvider) {
    return new DataSourceModule_Companion_ProvideVoiceStreamDataSourceFactory(providerProvider);
  }

  public static IVoiceStreamDataSource provideVoiceStreamDataSource(IVoiceStreamingProvider provider) {
    IVoiceStreamDataSource source = DataSourceModule.Companion.provideVoiceStreamDataSource(provider);
    // A null from the companion becomes NullPointerException, so callers never see null.
    Preconditions.checkNotNull(source);
    return source;
  }
}
