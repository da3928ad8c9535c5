/*
 * Builds a TwsApi under the RACE qualifier in ApiScope. It passes a TWS data provider and a
 * TwsMode mapper, both from suppliers, to DataSourceModule.Companion.provideRaceTwsApi. create
 * stores the suppliers, each get() resolves them again, and the static provide method enforces a
 * non-null result.
 */
package com.rentenia.sdk.android.api.device.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.device.domain.api.TwsApi;
import com.rentenia.sdk.android.api.device.domain.dataProvider.tws.ITwsDataProvider;
import com.rentenia.sdk.android.api.device.domain.entity.TwsMode;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RACE")
@DaggerGenerated
public final class DataSourceModule_Companion_ProvideRaceTwsApiFactory implements Supplier<TwsApi> {
  private final Supplier<ITwsDataProvider> dataProvider;

  /**
   * The domain TwsMode entity comes first and the model.tws TwsMode second. The second is written
   * in full because the import uses the simple name.
   */
  private final Supplier<Mapper<TwsMode, com.rentenia.sdk.android.api.model.tws.TwsMode>> twsModeMapperProvider;

  private DataSourceModule_Companion_ProvideRaceTwsApiFactory(
      Supplier<ITwsDataProvider> dataProvider,
      Supplier<Mapper<TwsMode, com.rentenia.sdk.android.api.model.tws.TwsMode>> twsModeMapperProvider) {
    this.dataProvider = dataProvider;
    this.twsModeMapperProvider = twsModeMapperProvider;
  }

  @Override
  public TwsApi get() {
    // The data provider is resolved before the mapper, following Java's left-to-right argument
    // evaluation.
    return provideRaceTwsApi(dataProvider.get(), twsModeMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideRaceTwsApiFactory create(
      Supplier<ITwsDataProvider> dataProvider,
      Supplier<Mapper<TwsMode, com.rentenia.sdk.android.api.model.tws.TwsMode>> twsModeMapperProvider) {
    return new DataSourceModule_Companion_ProvideRaceTwsApiFactory(dataProvider, twsModeMapperProvider);
  }

  public static TwsApi provideRaceTwsApi(ITwsDataProvider dataProvider,
      Mapper<TwsMode, com.rentenia.sdk.android.api.model.tws.TwsMode> twsModeMapper) {
    TwsApi api = DataSourceModule.Companion.provideRaceTwsApi(dataProvider, twsModeMapper);
    // NullPointerException here if the module method produced null.
    Preconditions.checkNotNull(api);
    return api;
  }
}
