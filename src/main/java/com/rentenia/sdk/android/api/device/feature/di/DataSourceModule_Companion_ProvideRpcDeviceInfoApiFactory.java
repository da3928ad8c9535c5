/*
 * Supplies the RPC-qualified DeviceInfoApi from a device data provider plus battery-status and
 * device-info mappers. create captures three suppliers; each get() call reads all three, casts
 * them, and calls DataSourceModule.Companion.provideRpcDeviceInfoApi through the static
 * provideRpcDeviceInfoApi, which rejects a null result.
 */
package com.rentenia.sdk.android.api.device.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.device.domain.api.DeviceInfoApi;
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceDataProvider;
import com.rentenia.sdk.android.api.device.domain.entity.BatteryStatus;
import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo;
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
public final class DataSourceModule_Companion_ProvideRpcDeviceInfoApiFactory implements Supplier {
  // Yields the same IDeviceDataProvider type used by the RPC DeviceApi factory, cast in get().
  private final Supplier dataProvider;

  private final Supplier batteryStatusMapperProvider;

  // Here the DeviceInfo mapper goes from the domain entity to the model type, the opposite
  // direction of the DeviceInfo mapper in the device-id factory.
  private final Supplier deviceInfoMapperProvider;

  private DataSourceModule_Companion_ProvideRpcDeviceInfoApiFactory(
      Supplier dataProvider,
      Supplier batteryStatusMapperProvider,
      Supplier deviceInfoMapperProvider) {
    this.dataProvider = dataProvider;
    this.batteryStatusMapperProvider = batteryStatusMapperProvider;
    this.deviceInfoMapperProvider = deviceInfoMapperProvider;
  }

  @Override
  public DeviceInfoApi get() {
    // A fresh DeviceInfoApi is built on each call, and the raw Mapper casts do not verify type
    // parameters.
    return provideRpcDeviceInfoApi((IDeviceDataProvider) dataProvider.get(), (Mapper) batteryStatusMapperProvider.get(), (Mapper) deviceInfoMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideRpcDeviceInfoApiFactory create(
      Supplier dataProvider,
      Supplier batteryStatusMapperProvider,
      Supplier deviceInfoMapperProvider) {
    return new DataSourceModule_Companion_ProvideRpcDeviceInfoApiFactory(dataProvider, batteryStatusMapperProvider, deviceInfoMapperProvider);
  }

  public static DeviceInfoApi provideRpcDeviceInfoApi(IDeviceDataProvider dataProvider,
      Mapper<BatteryStatus, com.rentenia.sdk.android.api.model.device.BatteryStatus> batteryStatusMapper,
      Mapper<DeviceInfo, com.rentenia.sdk.android.api.model.device.DeviceInfo> deviceInfoMapper) {
    DeviceInfoApi api = DataSourceModule.Companion.provideRpcDeviceInfoApi(dataProvider, batteryStatusMapper, deviceInfoMapper);
    // A null api becomes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
