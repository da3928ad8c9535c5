/*
 * Supplies a GaiaGainConverter by delegating to a GainModule. create wraps a module instance, and
 * get forwards it to the static provideGaiaGainConverter, which calls the module and rejects a
 * null result. Nothing is cached in this class, so each get call runs the module method again.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.gaia.converters.GaiaGainConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class GainModule_ProvideGaiaGainConverterFactory implements Supplier {
  private final GainModule module;

  private GainModule_ProvideGaiaGainConverterFactory(GainModule module) {
    this.module = module;
  }

  @Override
  public GaiaGainConverter get() {
    return provideGaiaGainConverter(module);
  }

  public static GainModule_ProvideGaiaGainConverterFactory create(GainModule module) {
    return new GainModule_ProvideGaiaGainConverterFactory(module);
  }

  public static GaiaGainConverter provideGaiaGainConverter(GainModule instance) {
    GaiaGainConverter converter = instance.provideGaiaGainConverter();
    // Throws NullPointerException if the module returned null, so callers of get never receive
    // null.
    Preconditions.checkNotNullFromProvides(converter);
    return converter;
  }
}
