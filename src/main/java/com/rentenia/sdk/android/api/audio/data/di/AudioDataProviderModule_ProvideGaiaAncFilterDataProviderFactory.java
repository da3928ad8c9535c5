/*
 * Builds an IAncFilterDataProvider from an IAncAtDataProvider. get fetches the dependency from the
 * stored supplier, and the static provide method hands it to the module and rejects a null result.
 * Instances exist only through create, because the constructor is private.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.domain.repository.IAncAtDataProvider;
import com.rentenia.sdk.android.api.audio.domain.repository.IAncFilterDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.GAIA")
@DaggerGenerated
public final class AudioDataProviderModule_ProvideGaiaAncFilterDataProviderFactory implements Supplier<IAncFilterDataProvider> {
  private final AudioDataProviderModule module;

  /**
   * Source of the IAncAtDataProvider fed to the module. It is read on every get, and its value is
   * not kept in this class.
   */
  private final Supplier<IAncAtDataProvider> dataProvider;

  private AudioDataProviderModule_ProvideGaiaAncFilterDataProviderFactory(
      AudioDataProviderModule module, Supplier<IAncAtDataProvider> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IAncFilterDataProvider get() {
    return provideGaiaAncFilterDataProvider(module, dataProvider.get());
  }

  public static AudioDataProviderModule_ProvideGaiaAncFilterDataProviderFactory create(
      AudioDataProviderModule module, Supplier<IAncAtDataProvider> dataProvider) {
    return new AudioDataProviderModule_ProvideGaiaAncFilterDataProviderFactory(module, dataProvider);
  }

  public static IAncFilterDataProvider provideGaiaAncFilterDataProvider(
      AudioDataProviderModule instance, IAncAtDataProvider dataProvider) {
    // The module method picks the concrete provider; this line only forwards the dependency it was
    // given.
    IAncFilterDataProvider result = instance.provideGaiaAncFilterDataProvider(dataProvider);
    // Throws NullPointerException if the module returns null, so callers of get never receive
    // null.
    Preconditions.checkNotNull(result);
    return result;
  }
}
