/*
 * Supplies the RPC-qualified TwsApi. get() casts the values of its two suppliers to an
 * ITwsDataProvider and a TwsMode mapper and passes them to
 * DataSourceModule.Companion.provideRpcTwsApi.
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
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_Companion_ProvideRpcTwsApiFactory implements Supplier {
  private final Supplier dataProvider;

  // Its mapper turns the domain entity TwsMode into the model TwsMode.
  private final Supplier twsModeMapperProvider;

  private DataSourceModule_Companion_ProvideRpcTwsApiFactory(
      Supplier dataProvider,
      Supplier twsModeMapperProvider) {
    this.dataProvider = dataProvider;
    this.twsModeMapperProvider = twsModeMapperProvider;
  }

  @Override
  public TwsApi get() {
    // No instance is kept, so repeated calls re-read both suppliers and build separate TwsApi
    // objects.
    return provideRpcTwsApi((ITwsDataProvider) dataProvider.get(), (Mapper) twsModeMapperProvider.get());
  }

  // The only way to obtain a factory from outside, since the constructor is private.
  public static DataSourceModule_Companion_ProvideRpcTwsApiFactory create(
      Supplier dataProvider,
      Supplier twsModeMapperProvider) {
    return new DataSourceModule_Companion_ProvideRpcTwsApiFactory(dataProvider, twsModeMapperProvider);
  }

  public static TwsApi provideRpcTwsApi(ITwsDataProvider dataProvider,
      Mapper<TwsMode, com.rentenia.sdk.android.api.model.tws.TwsMode> twsModeMapper) {
    TwsApi api = DataSourceModule.Companion.provideRpcTwsApi(dataProvider, twsModeMapper);
    // A null TwsApi from the module throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
