/*
 * Builds a MultipointApi under the RACE qualifier in ApiScope. It passes a multipoint data
 * provider and a State mapper, both taken from suppliers, to
 * DataSourceModule.Companion.provideRaceMultipointApi. create wraps the two suppliers, and every
 * get() resolves them again. The static provide method rejects a null result.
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
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RACE")
@DaggerGenerated
public final class DataSourceModule_Companion_ProvideRaceMultipointApiFactory implements Supplier<MultipointApi> {
  private final Supplier<IMultipointDataProvider> dataProvider;

  /**
   * The imported domain State entity comes first and the model.common State second, the same order
   * as in the CUSTOMRACE multipoint factory.
   */
  private final Supplier<Mapper<State, com.rentenia.sdk.android.api.model.common.State>> stateMapperProvider;

  private DataSourceModule_Companion_ProvideRaceMultipointApiFactory(
      Supplier<IMultipointDataProvider> dataProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.model.common.State>> stateMapperProvider) {
    this.dataProvider = dataProvider;
    this.stateMapperProvider = stateMapperProvider;
  }

  @Override
  public MultipointApi get() {
    // Java's left-to-right argument evaluation means the data provider supplier runs before the
    // mapper supplier.
    return provideRaceMultipointApi(dataProvider.get(), stateMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideRaceMultipointApiFactory create(
      Supplier<IMultipointDataProvider> dataProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.model.common.State>> stateMapperProvider) {
    return new DataSourceModule_Companion_ProvideRaceMultipointApiFactory(dataProvider, stateMapperProvider);
  }

  public static MultipointApi provideRaceMultipointApi(IMultipointDataProvider dataProvider,
      Mapper<State, com.rentenia.sdk.android.api.model.common.State> stateMapper) {
    MultipointApi api = DataSourceModule.Companion.provideRaceMultipointApi(dataProvider, stateMapper);
    // A null MultipointApi from the module method stops here with NullPointerException.
    Preconditions.checkNotNull(api);
    return api;
  }
}
