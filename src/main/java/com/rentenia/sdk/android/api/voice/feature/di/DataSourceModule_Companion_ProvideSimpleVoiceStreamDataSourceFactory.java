/*
 * Supplies an IVoiceStreamDataSource under the SIMPLEBYTES qualifier by passing one
 * IVoiceStreamingProvider to DataSourceModule.Companion.provideSimpleVoiceStreamDataSource and
 * rejecting a null result. Each get() reads the stored supplier and calls the companion again, as
 * nothing is cached here.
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
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_Companion_ProvideSimpleVoiceStreamDataSourceFactory implements Supplier {
  private final Supplier providerProvider;

  private DataSourceModule_Companion_ProvideSimpleVoiceStreamDataSourceFactory(
      Supplier providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public IVoiceStreamDataSource get() {
    // A supplier value that is not an IVoiceStreamingProvider throws ClassCastException here. A
    // null supplier throws NullPointerException.
    return provideSimpleVoiceStreamDataSource((IVoiceStreamingProvider) providerProvider.get());
  }

  public static DataSourceModule_Companion_ProvideSimpleVoiceStreamDataSourceFactory create(
      Supplier providerProvider) {
    return new DataSourceModule_Companion_ProvideSimpleVoiceStreamDataSourceFactory(providerProvider);
  }

  public static IVoiceStreamDataSource provideSimpleVoiceStreamDataSource(
      IVoiceStreamingProvider provider) {
    IVoiceStreamDataSource source = DataSourceModule.Companion.provideSimpleVoiceStreamDataSource(provider);
    // Throws NullPointerException when the companion returns null, so get() never yields null.
    Preconditions.checkNotNull(source);
    return source;
  }
}
