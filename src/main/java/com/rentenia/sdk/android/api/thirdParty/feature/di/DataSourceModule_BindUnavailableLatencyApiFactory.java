/*
 * Supplies the LatencyApi tagged UNAVAILABLE through DataSourceModule.bindUnavailableLatencyApi,
 * which takes no arguments. The only state is the module reference, and each get call produces its
 * value afresh through the module.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.LatencyApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.UNAVAILABLE")
@DaggerGenerated
public final class DataSourceModule_BindUnavailableLatencyApiFactory implements Supplier<LatencyApi> {
  private final DataSourceModule module;

  private DataSourceModule_BindUnavailableLatencyApiFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public LatencyApi get() {
    return bindUnavailableLatencyApi(module);
  }

  public static DataSourceModule_BindUnavailableLatencyApiFactory create(DataSourceModule module) {
    return new DataSourceModule_BindUnavailableLatencyApiFactory(module);
  }

  public static LatencyApi bindUnavailableLatencyApi(DataSourceModule instance) {
    LatencyApi api = instance.bindUnavailableLatencyApi();
    // Turns a null module result into an immediate NullPointerException, so the caller never
    // receives null.
    Preconditions.checkNotNull(api);
    return api;
  }
}
