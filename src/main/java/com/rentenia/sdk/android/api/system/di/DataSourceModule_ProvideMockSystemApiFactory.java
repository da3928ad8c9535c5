/*
 * Supplies the SystemApi bound under the MOCK qualifier, with the DataSourceModule as its sole
 * dependency.
 */
package com.rentenia.sdk.android.api.system.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.system.feature.SystemApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.MOCK")
@DaggerGenerated
public final class DataSourceModule_ProvideMockSystemApiFactory implements Supplier<SystemApi> {
  private final DataSourceModule module;

  private DataSourceModule_ProvideMockSystemApiFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public SystemApi get() {
    return provideMockSystemApi(module);
  }

  public static DataSourceModule_ProvideMockSystemApiFactory create(DataSourceModule module) {
    return new DataSourceModule_ProvideMockSystemApiFactory(module);
  }

  /**
   * A null from DataSourceModule.provideMockSystemApi fails here with a NullPointerException
   * instead of being returned. No caching happens, so each call asks the module again.
   */
  public static SystemApi provideMockSystemApi(DataSourceModule instance) {
    SystemApi api = instance.provideMockSystemApi();
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
