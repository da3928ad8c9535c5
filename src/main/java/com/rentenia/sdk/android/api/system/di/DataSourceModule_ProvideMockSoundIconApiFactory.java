/*
 * Supplies the SoundIconApi bound under the MOCK qualifier, with the DataSourceModule as its sole
 * dependency.
 */
package com.rentenia.sdk.android.api.system.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.system.feature.SoundIconApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.MOCK")
@DaggerGenerated
public final class DataSourceModule_ProvideMockSoundIconApiFactory implements Supplier<SoundIconApi> {
  private final DataSourceModule module;

  private DataSourceModule_ProvideMockSoundIconApiFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public SoundIconApi get() {
    return provideMockSoundIconApi(module);
  }

  public static DataSourceModule_ProvideMockSoundIconApiFactory create(DataSourceModule module) {
    return new DataSourceModule_ProvideMockSoundIconApiFactory(module);
  }

  /**
   * A null from DataSourceModule.provideMockSoundIconApi fails here with a NullPointerException
   * instead of being returned. No caching happens, so each call asks the module again.
   */
  public static SoundIconApi provideMockSoundIconApi(DataSourceModule instance) {
    SoundIconApi api = instance.provideMockSoundIconApi();
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
