/*
 * Supplies an ITransparencyGainDataProvider. get draws an IAncAtDataProvider from the stored
 * supplier, and the static method passes it to the module's
 * provideGaiaTransparencyGainDataProvider. A null result is refused. The private constructor
 * leaves create as the only way to build the factory.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.domain.repository.IAncAtDataProvider;
import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyGainDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.GAIA")
@DaggerGenerated
public final class AudioDataProviderModule_ProvideGaiaTransparencyGainDataProviderFactory implements Supplier<ITransparencyGainDataProvider> {
  private final AudioDataProviderModule module;

  /**
   * Resolved again on each get. Only the Supplier is stored, never the IAncAtDataProvider it
   * returns.
   */
  private final Supplier<IAncAtDataProvider> dataProvider;

  private AudioDataProviderModule_ProvideGaiaTransparencyGainDataProviderFactory(
      AudioDataProviderModule module, Supplier<IAncAtDataProvider> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ITransparencyGainDataProvider get() {
    // Every call goes through the static method, so get and direct static callers follow one path
    // and one null rule.
    return provideGaiaTransparencyGainDataProvider(module, dataProvider.get());
  }

  public static AudioDataProviderModule_ProvideGaiaTransparencyGainDataProviderFactory create(
      AudioDataProviderModule module, Supplier<IAncAtDataProvider> dataProvider) {
    return new AudioDataProviderModule_ProvideGaiaTransparencyGainDataProviderFactory(module, dataProvider);
  }

  public static ITransparencyGainDataProvider provideGaiaTransparencyGainDataProvider(
      AudioDataProviderModule instance, IAncAtDataProvider dataProvider) {
    ITransparencyGainDataProvider result = instance.provideGaiaTransparencyGainDataProvider(dataProvider);
    // NullPointerException on a null module result, so get never returns null.
    Preconditions.checkNotNull(result);
    return result;
  }
}
