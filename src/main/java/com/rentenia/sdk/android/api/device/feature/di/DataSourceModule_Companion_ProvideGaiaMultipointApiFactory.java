/*
 * Supplies a MultipointApi, marked with GAIA qualifier and API scope metadata, by passing a
 * multipoint data provider and a state mapper, typed domain State to common model State, to
 * DataSourceModule.Companion.provideGaiaMultipointApi. The two suppliers come in through create
 * and are resolved on each get. A null result from the module is rejected.
 */
package com.rentenia.sdk.android.api.device.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.device.domain.api.MultipointApi;
import com.rentenia.sdk.android.api.device.domain.dataProvider.multipoint.IMultipointDataProvider;
import com.rentenia.sdk.android.api.device.domain.entity.State;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.GAIA")
@DaggerGenerated
public final class DataSourceModule_Companion_ProvideGaiaMultipointApiFactory implements Supplier {
  private final Supplier dataProvider;

  /**
   * Asked again on every get; its raw result is cast to Mapper without any check of its type
   * arguments.
   */
  private final Supplier stateMapperProvider;

  private DataSourceModule_Companion_ProvideGaiaMultipointApiFactory(
      Supplier dataProvider,
      Supplier stateMapperProvider) {
    this.dataProvider = dataProvider;
    this.stateMapperProvider = stateMapperProvider;
  }

  @Override
  public MultipointApi get() {
    return provideGaiaMultipointApi((IMultipointDataProvider) dataProvider.get(), (Mapper) stateMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideGaiaMultipointApiFactory create(
      Supplier dataProvider,
      Supplier stateMapperProvider) {
    return new DataSourceModule_Companion_ProvideGaiaMultipointApiFactory(dataProvider, stateMapperProvider);
  }

  public static MultipointApi provideGaiaMultipointApi(IMultipointDataProvider dataProvider,
      Mapper<State, com.rentenia.sdk.android.api.model.common.State> stateMapper) {
    MultipointApi api = DataSourceModule.Companion.provideGaiaMultipointApi(dataProvider, stateMapper);
    // Throws NullPointerException rather than passing a null MultipointApi on.
    Preconditions.checkNotNull(api);
    return api;
  }
}
