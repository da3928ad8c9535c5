/*
 * Produces an IHearingChangeDataProvider by asking the stored Supplier for an IAncAtDataProvider
 * and passing it to the module's provideGaiaHearingChangeDataProvider. Like the other
 * GAIA-qualified factories here that return ANC, filter or transparency-gain providers, it depends
 * only on an IAncAtDataProvider. The static method can be used on its own and keeps the same
 * non-null rule as get.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.domain.repository.IAncAtDataProvider;
import com.rentenia.sdk.android.api.audio.domain.repository.IHearingChangeDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.GAIA")
@DaggerGenerated
public final class AudioDataProviderModule_ProvideGaiaHearingChangeDataProviderFactory implements Supplier<IHearingChangeDataProvider> {
  private final AudioDataProviderModule module;

  private final Supplier<IAncAtDataProvider> dataProvider;

  private AudioDataProviderModule_ProvideGaiaHearingChangeDataProviderFactory(
      AudioDataProviderModule module, Supplier<IAncAtDataProvider> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IHearingChangeDataProvider get() {
    // The dependency is resolved first and the module is called second. There is no caching in
    // this class, so every call runs the module method again.
    return provideGaiaHearingChangeDataProvider(module, dataProvider.get());
  }

  public static AudioDataProviderModule_ProvideGaiaHearingChangeDataProviderFactory create(
      AudioDataProviderModule module, Supplier<IAncAtDataProvider> dataProvider) {
    return new AudioDataProviderModule_ProvideGaiaHearingChangeDataProviderFactory(module, dataProvider);
  }

  public static IHearingChangeDataProvider provideGaiaHearingChangeDataProvider(
      AudioDataProviderModule instance, IAncAtDataProvider dataProvider) {
    IHearingChangeDataProvider result = instance.provideGaiaHearingChangeDataProvider(dataProvider);
    // A null result from the module throws NullPointerException instead of being returned.
    Preconditions.checkNotNull(result);
    return result;
  }
}
