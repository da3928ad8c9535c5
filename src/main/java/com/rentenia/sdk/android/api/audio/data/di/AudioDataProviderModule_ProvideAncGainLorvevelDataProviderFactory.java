/*
 * Builds a non-null IAncGainDataProvider from an IAncAtDataProvider by calling
 * AudioDataProviderModule.provideAncGainLorvevelDataProvider. get() resolves the supplier and goes
 * through the static method, which fails on a null result.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.domain.repository.IAncAtDataProvider;
import com.rentenia.sdk.android.api.audio.domain.repository.IAncGainDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RACE")
@DaggerGenerated
public final class AudioDataProviderModule_ProvideAncGainLorvevelDataProviderFactory implements Supplier<IAncGainDataProvider> {
  private final AudioDataProviderModule module;

  private final Supplier<IAncAtDataProvider> dataProvider;

  private AudioDataProviderModule_ProvideAncGainLorvevelDataProviderFactory(
      AudioDataProviderModule module, Supplier<IAncAtDataProvider> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IAncGainDataProvider get() {
    // Unlike the multi-source factories, the dependency is resolved eagerly here, so its supplier
    // is invoked on each get().
    return provideAncGainLorvevelDataProvider(module, dataProvider.get());
  }

  public static AudioDataProviderModule_ProvideAncGainLorvevelDataProviderFactory create(
      AudioDataProviderModule module, Supplier<IAncAtDataProvider> dataProvider) {
    return new AudioDataProviderModule_ProvideAncGainLorvevelDataProviderFactory(module, dataProvider);
  }

  public static IAncGainDataProvider provideAncGainLorvevelDataProvider(
      AudioDataProviderModule instance, IAncAtDataProvider dataProvider) {
    IAncGainDataProvider provider = instance.provideAncGainLorvevelDataProvider(dataProvider);
    // A null from the module ends in a NullPointerException here instead of reaching callers.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
