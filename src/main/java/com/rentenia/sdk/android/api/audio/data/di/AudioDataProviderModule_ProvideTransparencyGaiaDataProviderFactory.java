/*
 * Adapts one module method into a Supplier that builds an ITransparencyDataProvider from an
 * IAncAtDataProvider. get() pulls that dependency from the stored supplier on every call, casts
 * it, and hands it to the static provide method. The static method delegates to the module and
 * rejects a null result.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.domain.repository.IAncAtDataProvider;
import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.GAIA")
@DaggerGenerated
public final class AudioDataProviderModule_ProvideTransparencyGaiaDataProviderFactory implements Supplier {
  private final AudioDataProviderModule module;

  private final Supplier dataProvider;

  private AudioDataProviderModule_ProvideTransparencyGaiaDataProviderFactory(AudioDataProviderModule module,
      Supplier dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ITransparencyDataProvider get() {
    // The raw Supplier yields Object, so a wrong binding fails here with ClassCastException. This
    // factory keeps no copy of the result, so each get() calls the module method again.
    return provideTransparencyGaiaDataProvider(module, (IAncAtDataProvider) dataProvider.get());
  }

  public static AudioDataProviderModule_ProvideTransparencyGaiaDataProviderFactory create(
      AudioDataProviderModule module, Supplier dataProvider) {
    return new AudioDataProviderModule_ProvideTransparencyGaiaDataProviderFactory(module, dataProvider);
  }

  public static ITransparencyDataProvider provideTransparencyGaiaDataProvider(
      AudioDataProviderModule instance, IAncAtDataProvider dataProvider) {
    ITransparencyDataProvider provider = instance.provideTransparencyGaiaDataProvider(dataProvider);
    // A null from the module becomes a NullPointerException here instead of reaching callers.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
