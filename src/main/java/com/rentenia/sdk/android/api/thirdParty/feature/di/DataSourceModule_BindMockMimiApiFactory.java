/*
 * Supplies a MimiApi under the MOCK qualifier; each get call asks DataSourceModule.bindMockMimiApi
 * with no arguments. Unlike the SIMPLEBYTES and RACE bindings, it needs no use cases or mappers.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.MimiApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.MOCK")
public final class DataSourceModule_BindMockMimiApiFactory implements Supplier<MimiApi> {
  private final DataSourceModule module;

  private DataSourceModule_BindMockMimiApiFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public MimiApi get() {
    // Nothing is cached here, so every call reaches the module again. The static helper turns a
    // null result into a NullPointerException.
    return bindMockMimiApi(module);
  }

  public static DataSourceModule_BindMockMimiApiFactory create(DataSourceModule module) {
    return new DataSourceModule_BindMockMimiApiFactory(module);
  }

  public static MimiApi bindMockMimiApi(DataSourceModule instance) {
    MimiApi api = instance.bindMockMimiApi();
    Preconditions.checkNotNull(api);
    return api;
  }
}
