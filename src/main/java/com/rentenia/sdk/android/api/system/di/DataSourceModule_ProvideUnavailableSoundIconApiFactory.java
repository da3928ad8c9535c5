/*
 * Supplies the SoundIconApi bound under the UNAVAILABLE qualifier, with the DataSourceModule as
 * its sole dependency.
 */
package com.rentenia.sdk.android.api.system.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.system.feature.SoundIconApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.UNAVAILABLE")
@DaggerGenerated
public final class DataSourceModule_ProvideUnavailableSoundIconApiFactory implements Supplier<SoundIconApi> {
  private final DataSourceModule module;

  private DataSourceModule_ProvideUnavailableSoundIconApiFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public SoundIconApi get() {
    return provideUnavailableSoundIconApi(module);
  }

  public static DataSourceModule_ProvideUnavailableSoundIconApiFactory create(DataSourceModule module) {
    return new DataSourceModule_ProvideUnavailableSoundIconApiFactory(module);
  }

  /**
   * Delegates to DataSourceModule.provideUnavailableSoundIconApi. A null result fails with a
   * NullPointerException instead of reaching the caller. Nothing is cached, so each call reaches
   * the module again.
   */
  public static SoundIconApi provideUnavailableSoundIconApi(DataSourceModule instance) {
    SoundIconApi api = instance.provideUnavailableSoundIconApi();
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
