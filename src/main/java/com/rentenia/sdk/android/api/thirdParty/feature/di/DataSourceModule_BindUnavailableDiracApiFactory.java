/*
 * Supplies the DiracApi tagged UNAVAILABLE by calling DataSourceModule.bindUnavailableDiracApi,
 * which needs nothing beyond the module. Nothing is cached here, so every get call asks the module
 * again.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.DiracApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.UNAVAILABLE")
@DaggerGenerated
public final class DataSourceModule_BindUnavailableDiracApiFactory implements Supplier<DiracApi> {
  private final DataSourceModule module;

  private DataSourceModule_BindUnavailableDiracApiFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public DiracApi get() {
    return bindUnavailableDiracApi(module);
  }

  public static DataSourceModule_BindUnavailableDiracApiFactory create(DataSourceModule module) {
    return new DataSourceModule_BindUnavailableDiracApiFactory(module);
  }

  public static DiracApi bindUnavailableDiracApi(DataSourceModule instance) {
    DiracApi api = instance.bindUnavailableDiracApi();
    // A null from the module makes checkNotNull throw a NullPointerException rather than pass null
    // to the caller.
    Preconditions.checkNotNull(api);
    return api;
  }
}
