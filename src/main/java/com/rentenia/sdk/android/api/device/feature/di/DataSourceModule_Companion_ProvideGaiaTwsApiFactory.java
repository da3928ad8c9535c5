/*
 * Supplies a TwsApi, marked with GAIA qualifier and API scope metadata, from a TWS data provider
 * and a TwsMode mapper, typed domain TwsMode to model TwsMode, by calling
 * DataSourceModule.Companion.provideGaiaTwsApi. create stores the suppliers without resolving
 * them. Each get resolves both and calls the module again.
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
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.GAIA")
@DaggerGenerated
public final class DataSourceModule_Companion_ProvideGaiaTwsApiFactory implements Supplier {
  /**
   * Its result is cast to ITwsDataProvider, so a supplier of another type fails in get with
   * ClassCastException.
   */
  private final Supplier dataProvider;

  private final Supplier twsModeMapperProvider;

  private DataSourceModule_Companion_ProvideGaiaTwsApiFactory(
      Supplier dataProvider,
      Supplier twsModeMapperProvider) {
    this.dataProvider = dataProvider;
    this.twsModeMapperProvider = twsModeMapperProvider;
  }

  @Override
  public TwsApi get() {
    return provideGaiaTwsApi((ITwsDataProvider) dataProvider.get(), (Mapper) twsModeMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideGaiaTwsApiFactory create(
      Supplier dataProvider,
      Supplier twsModeMapperProvider) {
    return new DataSourceModule_Companion_ProvideGaiaTwsApiFactory(dataProvider, twsModeMapperProvider);
  }

  public static TwsApi provideGaiaTwsApi(ITwsDataProvider dataProvider,
      Mapper<TwsMode, com.rentenia.sdk.android.api.model.tws.TwsMode> twsModeMapper) {
    TwsApi api = DataSourceModule.Companion.provideGaiaTwsApi(dataProvider, twsModeMapper);
    // A null from the module method becomes a NullPointerException here.
    Preconditions.checkNotNull(api);
    return api;
  }
}
