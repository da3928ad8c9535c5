/*
 * Builds the RPC-qualified DeviceApi on demand. create stores five suppliers; get() pulls the
 * device data provider and four mappers from them, casts each to its expected type, and passes
 * them to DataSourceModule.Companion.provideRpcDeviceApi. The static provideRpcDeviceApi can also
 * be called directly with already-built arguments, and it refuses a null result. No instance is
 * kept, so each get() call builds a fresh DeviceApi from fresh supplier reads.
 */
package com.rentenia.sdk.android.api.device.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.device.domain.api.DeviceApi;
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceDataProvider;
import com.rentenia.sdk.android.api.device.domain.entity.DeviceLocation;
import com.rentenia.sdk.android.api.device.domain.entity.DeviceName;
import com.rentenia.sdk.android.api.device.domain.entity.EarbudsStatus;
import com.rentenia.sdk.android.api.model.common.State;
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
public final class DataSourceModule_Companion_ProvideRpcDeviceApiFactory implements Supplier {
  // Must yield an IDeviceDataProvider; anything else fails with ClassCastException in get().
  private final Supplier dataProvider;

  private final Supplier deviceNameMapperProvider;

  // Unlike the other three mappers, this one's type parameters run from the common model State to
  // the domain entity State.
  private final Supplier domainStateMapperProvider;

  private final Supplier deviceLocationMapperProvider;

  private final Supplier earbudsStatusMapperProvider;

  // Private, so instances come only through create.
  private DataSourceModule_Companion_ProvideRpcDeviceApiFactory(
      Supplier dataProvider,
      Supplier deviceNameMapperProvider,
      Supplier domainStateMapperProvider,
      Supplier deviceLocationMapperProvider,
      Supplier earbudsStatusMapperProvider) {
    this.dataProvider = dataProvider;
    this.deviceNameMapperProvider = deviceNameMapperProvider;
    this.domainStateMapperProvider = domainStateMapperProvider;
    this.deviceLocationMapperProvider = deviceLocationMapperProvider;
    this.earbudsStatusMapperProvider = earbudsStatusMapperProvider;
  }

  @Override
  public DeviceApi get() {
    // Arguments are evaluated left to right, so the suppliers are read in field order. The mappers
    // are cast to raw Mapper, so a mapper with the wrong type parameters is not caught here, only
    // where it is later used.
    return provideRpcDeviceApi((IDeviceDataProvider) dataProvider.get(), (Mapper) deviceNameMapperProvider.get(), (Mapper) domainStateMapperProvider.get(), (Mapper) deviceLocationMapperProvider.get(), (Mapper) earbudsStatusMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideRpcDeviceApiFactory create(
      Supplier dataProvider,
      Supplier deviceNameMapperProvider,
      Supplier domainStateMapperProvider,
      Supplier deviceLocationMapperProvider,
      Supplier earbudsStatusMapperProvider) {
    return new DataSourceModule_Companion_ProvideRpcDeviceApiFactory(dataProvider, deviceNameMapperProvider, domainStateMapperProvider, deviceLocationMapperProvider, earbudsStatusMapperProvider);
  }

  public static DeviceApi provideRpcDeviceApi(IDeviceDataProvider dataProvider,
      Mapper<DeviceName, com.rentenia.sdk.android.api.model.device.DeviceName> deviceNameMapper,
      Mapper<State, com.rentenia.sdk.android.api.device.domain.entity.State> domainStateMapper,
      Mapper<DeviceLocation, com.rentenia.sdk.android.api.model.device.DeviceLocation> deviceLocationMapper,
      Mapper<EarbudsStatus, com.rentenia.sdk.android.api.model.device.EarbudsStatus> earbudsStatusMapper) {
    DeviceApi api = DataSourceModule.Companion.provideRpcDeviceApi(dataProvider, deviceNameMapper, domainStateMapper, deviceLocationMapper, earbudsStatusMapper);
    // A null from the module method throws NullPointerException here instead of reaching the
    // caller.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
