/*
 * Supplies an IAncDataProvider by taking one IAncAtDataProvider from its upstream Supplier and
 * passing it to the module's provideGaiaAncDataProvider. The constructor is private, so instances
 * come only from create. The static provide method holds the non-null rule, so it can also be
 * called without a factory instance.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.domain.repository.IAncAtDataProvider;
import com.rentenia.sdk.android.api.audio.domain.repository.IAncDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.GAIA")
@DaggerGenerated
public final class AudioDataProviderModule_ProvideGaiaAncDataProviderFactory implements Supplier<IAncDataProvider> {
  private final AudioDataProviderModule module;

  private final Supplier<IAncAtDataProvider> providerProvider;

  private AudioDataProviderModule_ProvideGaiaAncDataProviderFactory(AudioDataProviderModule module,
      Supplier<IAncAtDataProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IAncDataProvider get() {
    // The upstream supplier is asked first and the module second. Nothing is stored here, so each
    // get reaches the module again with whatever the supplier gives at that moment.
    return provideGaiaAncDataProvider(module, providerProvider.get());
  }

  public static AudioDataProviderModule_ProvideGaiaAncDataProviderFactory create(
      AudioDataProviderModule module, Supplier<IAncAtDataProvider> providerProvider) {
    return new AudioDataProviderModule_ProvideGaiaAncDataProviderFactory(module, providerProvider);
  }

  public static IAncDataProvider provideGaiaAncDataProvider(AudioDataProviderModule instance,
      IAncAtDataProvider provider) {
    IAncDataProvider result = instance.provideGaiaAncDataProvider(provider);
    // A null from the module ends in NullPointerException here, so get never returns null.
    Preconditions.checkNotNull(result);
    return result;
  }
}
