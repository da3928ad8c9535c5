/*
 * Supplies the RPC-qualified MultipointApi from an IMultipointDataProvider and one state mapper.
 * get() reads both suppliers, casts them, and delegates to
 * DataSourceModule.Companion.provideRpcMultipointApi, whose result must not be null.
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
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_Companion_ProvideRpcMultipointApiFactory implements Supplier {
  private final Supplier dataProvider;

  // Maps the domain entity State to the common model State, the opposite order of the DeviceApi
  // factory's domainStateMapper.
  private final Supplier stateMapperProvider;

  private DataSourceModule_Companion_ProvideRpcMultipointApiFactory(
      Supplier dataProvider,
      Supplier stateMapperProvider) {
    this.dataProvider = dataProvider;
    this.stateMapperProvider = stateMapperProvider;
  }

  @Override
  public MultipointApi get() {
    // Each call reads both suppliers again and builds a new MultipointApi. A data provider of the
    // wrong type fails the cast with ClassCastException.
    return provideRpcMultipointApi((IMultipointDataProvider) dataProvider.get(), (Mapper) stateMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideRpcMultipointApiFactory create(
      Supplier dataProvider,
      Supplier stateMapperProvider) {
    return new DataSourceModule_Companion_ProvideRpcMultipointApiFactory(dataProvider, stateMapperProvider);
  }

  public static MultipointApi provideRpcMultipointApi(IMultipointDataProvider dataProvider,
      Mapper<State, com.rentenia.sdk.android.api.model.common.State> stateMapper) {
    MultipointApi api = DataSourceModule.Companion.provideRpcMultipointApi(dataProvider, stateMapper);
    // Stops a null from the module method with a NullPointerException.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
