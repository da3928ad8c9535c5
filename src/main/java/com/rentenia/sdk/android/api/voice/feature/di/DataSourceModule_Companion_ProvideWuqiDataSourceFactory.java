/*
 * Supplies an IVoiceStreamDataSource by taking an IVoiceStreamingProvider from the wrapped
 * supplier and passing it to DataSourceModule.Companion.provideWuqiDataSource. Instances come only
 * from create, and each get call fetches the provider and calls the module again, since nothing
 * here keeps the result.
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
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_Companion_ProvideWuqiDataSourceFactory implements Supplier {
  private final Supplier providerProvider;

  private DataSourceModule_Companion_ProvideWuqiDataSourceFactory(
      Supplier providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public IVoiceStreamDataSource get() {
    // The raw Supplier returns Object, so this cast throws ClassCastException if a supplier of
    // another type is wired in.
    return provideWuqiDataSource((IVoiceStreamingProvider) providerProvider.get());
  }

  public static DataSourceModule_Companion_ProvideWuqiDataSourceFactory create(
      Supplier providerProvider) {
    return new DataSourceModule_Companion_ProvideWuqiDataSourceFactory(providerProvider);
  }

  public static IVoiceStreamDataSource provideWuqiDataSource(IVoiceStreamingProvider provider) {
    IVoiceStreamDataSource source = DataSourceModule.Companion.provideWuqiDataSource(provider);
    // A null from the module method fails here with a NullPointerException rather than reaching
    // callers of get.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
