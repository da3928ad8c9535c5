/*
 * Supplies a LatencyApi under the MOCK qualifier by asking DataSourceModule.bindMockLatencyApi on
 * each get call, with no dependencies of its own. create builds the factory, and the static method
 * rejects a null result.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.LatencyApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.MOCK")
public final class DataSourceModule_BindMockLatencyApiFactory implements Supplier<LatencyApi> {
  private final DataSourceModule module;

  private DataSourceModule_BindMockLatencyApiFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public LatencyApi get() {
    return bindMockLatencyApi(module);
  }

  public static DataSourceModule_BindMockLatencyApiFactory create(DataSourceModule module) {
    return new DataSourceModule_BindMockLatencyApiFactory(module);
  }

  public static LatencyApi bindMockLatencyApi(DataSourceModule instance) {
    LatencyApi api = instance.bindMockLatencyApi();
    // Throws a NullPointerException if the module returns null, so get never yields null.
    Preconditions.checkNotNull(api);
    return api;
  }
}
