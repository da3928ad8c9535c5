/*
 * Builds a non-null IAncGainDataProvider from an IAncAtDataProvider by calling
 * AudioDataProviderModule.provideAncGainGaiaDataProvider. get() resolves the supplier eagerly and
 * routes through the static method, which rejects a null result.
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
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.GAIA")
@DaggerGenerated
public final class AudioDataProviderModule_ProvideAncGainGaiaDataProviderFactory implements Supplier<IAncGainDataProvider> {
  private final AudioDataProviderModule module;

  private final Supplier<IAncAtDataProvider> dataProvider;

  private AudioDataProviderModule_ProvideAncGainGaiaDataProviderFactory(
      AudioDataProviderModule module, Supplier<IAncAtDataProvider> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IAncGainDataProvider get() {
    // The IAncAtDataProvider is fetched on every call rather than wrapped as Lazy, so its supplier
    // runs each time this factory is asked.
    return provideAncGainGaiaDataProvider(module, dataProvider.get());
  }

  public static AudioDataProviderModule_ProvideAncGainGaiaDataProviderFactory create(
      AudioDataProviderModule module, Supplier<IAncAtDataProvider> dataProvider) {
    return new AudioDataProviderModule_ProvideAncGainGaiaDataProviderFactory(module, dataProvider);
  }

  public static IAncGainDataProvider provideAncGainGaiaDataProvider(
      AudioDataProviderModule instance, IAncAtDataProvider dataProvider) {
    IAncGainDataProvider provider = instance.provideAncGainGaiaDataProvider(dataProvider);
    // Throws NullPointerException when the module returns null, so get() never yields null.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
