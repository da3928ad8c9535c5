/*
 * Builds the SoundIconApi bound under the RPC qualifier by passing a sound-icon data provider to
 * DataSourceModule.provideRpcSoundIconApi. get() resolves the data provider from its supplier on
 * every call and forwards it through the static helper, which rejects a null result.
 */
package com.rentenia.sdk.android.api.system.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.system.domain.soundicon.ISoundIconDataProvider;
import com.rentenia.sdk.android.api.system.feature.SoundIconApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
public final class DataSourceModule_ProvideRpcSoundIconApiFactory implements Supplier<SoundIconApi> {
  private final DataSourceModule module;

  private final Supplier<ISoundIconDataProvider> dataProvider;

  private DataSourceModule_ProvideRpcSoundIconApiFactory(
      DataSourceModule module, Supplier<ISoundIconDataProvider> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public SoundIconApi get() {
    // The module receives an already resolved ISoundIconDataProvider rather than its supplier, so
    // the provider is fetched once per get() call.
    return provideRpcSoundIconApi(module, dataProvider.get());
  }

  public static DataSourceModule_ProvideRpcSoundIconApiFactory create(
      DataSourceModule module, Supplier<ISoundIconDataProvider> dataProvider) {
    return new DataSourceModule_ProvideRpcSoundIconApiFactory(module, dataProvider);
  }

  public static SoundIconApi provideRpcSoundIconApi(
      DataSourceModule instance, ISoundIconDataProvider dataProvider) {
    SoundIconApi api = instance.provideRpcSoundIconApi(dataProvider);
    // Throws a NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
