/*
 * Supplies a GaiaTransparencyGainConverter from a GainModule. create binds one module instance for
 * the factory's lifetime, get passes it to the static provider, and that method calls the module
 * and fails fast on null. This class does no caching, so whether repeated get calls share one
 * converter depends only on the module method.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.gaia.converters.GaiaTransparencyGainConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class GainModule_ProvideGaiaTransparencyGainConverterFactory implements Supplier {
  private final GainModule module;

  private GainModule_ProvideGaiaTransparencyGainConverterFactory(GainModule module) {
    this.module = module;
  }

  @Override
  public GaiaTransparencyGainConverter get() {
    return provideGaiaTransparencyGainConverter(module);
  }

  public static GainModule_ProvideGaiaTransparencyGainConverterFactory create(GainModule module) {
    return new GainModule_ProvideGaiaTransparencyGainConverterFactory(module);
  }

  public static GaiaTransparencyGainConverter provideGaiaTransparencyGainConverter(
      GainModule instance) {
    GaiaTransparencyGainConverter converter = instance.provideGaiaTransparencyGainConverter();
    // A null from the module raises NullPointerException here instead of reaching the injected
    // consumer.
    Preconditions.checkNotNullFromProvides(converter);
    return converter;
  }
}
