/*
 * Supplies the SystemApi bound under the UNAVAILABLE qualifier, with the DataSourceModule as its
 * sole dependency.
 */
package com.rentenia.sdk.android.api.system.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.system.feature.SystemApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.UNAVAILABLE")
@DaggerGenerated
public final class DataSourceModule_ProvideUnavailableSystemApiFactory implements Supplier<SystemApi> {
  private final DataSourceModule module;

  private DataSourceModule_ProvideUnavailableSystemApiFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public SystemApi get() {
    return provideUnavailableSystemApi(module);
  }

  public static DataSourceModule_ProvideUnavailableSystemApiFactory create(DataSourceModule module) {
    return new DataSourceModule_ProvideUnavailableSystemApiFactory(module);
  }

  /**
   * Delegates to DataSourceModule.provideUnavailableSystemApi. A null result fails with a
   * NullPointerException rather than being returned. No caching happens here.
   */
  public static SystemApi provideUnavailableSystemApi(DataSourceModule instance) {
    SystemApi api = instance.provideUnavailableSystemApi();
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
