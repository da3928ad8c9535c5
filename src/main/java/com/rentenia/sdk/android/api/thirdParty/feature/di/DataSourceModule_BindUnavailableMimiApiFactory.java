/*
 * Supplies the MimiApi tagged UNAVAILABLE by delegating to
 * DataSourceModule.bindUnavailableMimiApi, which has no dependencies. The factory holds only the
 * module and caches nothing between get calls.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.MimiApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.UNAVAILABLE")
@DaggerGenerated
public final class DataSourceModule_BindUnavailableMimiApiFactory implements Supplier<MimiApi> {
  private final DataSourceModule module;

  private DataSourceModule_BindUnavailableMimiApiFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public MimiApi get() {
    return bindUnavailableMimiApi(module);
  }

  public static DataSourceModule_BindUnavailableMimiApiFactory create(DataSourceModule module) {
    return new DataSourceModule_BindUnavailableMimiApiFactory(module);
  }

  public static MimiApi bindUnavailableMimiApi(DataSourceModule instance) {
    MimiApi api = instance.bindUnavailableMimiApi();
    // checkNotNull throws a NullPointerException if the module returns null, so a null never
    // reaches the caller.
    Preconditions.checkNotNull(api);
    return api;
  }
}
