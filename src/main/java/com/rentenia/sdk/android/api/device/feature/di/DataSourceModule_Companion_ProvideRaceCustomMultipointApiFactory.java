/*
 * Builds a MultipointApi under the CUSTOMRACE qualifier in ApiScope. It passes a multipoint data
 * provider and a State mapper, both fetched from suppliers, to
 * DataSourceModule.Companion.provideRaceCustomMultipointApi. create stores the two suppliers, and
 * each get() resolves them afresh before building. The static provide method enforces a non-null
 * result.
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
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.CUSTOMRACE")
@DaggerGenerated
public final class DataSourceModule_Companion_ProvideRaceCustomMultipointApiFactory implements Supplier<MultipointApi> {
  private final Supplier<IMultipointDataProvider> dataProvider;

  /**
   * The imported domain State entity comes first and the model.common State second. This is the
   * opposite order from the State mapper the RACE DeviceApi factory takes.
   */
  private final Supplier<Mapper<State, com.rentenia.sdk.android.api.model.common.State>> stateMapperProvider;

  private DataSourceModule_Companion_ProvideRaceCustomMultipointApiFactory(
      Supplier<IMultipointDataProvider> dataProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.model.common.State>> stateMapperProvider) {
    this.dataProvider = dataProvider;
    this.stateMapperProvider = stateMapperProvider;
  }

  @Override
  public MultipointApi get() {
    // The data provider is resolved before the mapper because Java evaluates arguments left to
    // right.
    return provideRaceCustomMultipointApi(dataProvider.get(), stateMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideRaceCustomMultipointApiFactory create(
      Supplier<IMultipointDataProvider> dataProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.model.common.State>> stateMapperProvider) {
    return new DataSourceModule_Companion_ProvideRaceCustomMultipointApiFactory(dataProvider, stateMapperProvider);
  }

  public static MultipointApi provideRaceCustomMultipointApi(IMultipointDataProvider dataProvider,
      Mapper<State, com.rentenia.sdk.android.api.model.common.State> stateMapper) {
    MultipointApi api = DataSourceModule.Companion.provideRaceCustomMultipointApi(dataProvider, stateMapper);
    // NullPointerException if the module method returned null, so no null MultipointApi is handed
    // out.
    Preconditions.checkNotNull(api);
    return api;
  }
}
