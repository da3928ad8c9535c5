package com.rentenia.sdk.android.api.device.feature.di;

import Ur.h_2;

import a.a_2;

import com.rentenia.sdk.android.api.device.domain.api.DeviceInfoApi;
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceDataProvider;
import com.rentenia.sdk.android.api.device.domain.entity.BatteryStatus;
import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds the RPC-qualified DeviceInfoApi from the same IDeviceDataProvider type the DeviceApi
 * factory takes, plus two mappers. Each get() calls the companion again.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_Companion_ProvideRpcDeviceInfoApiFactory implements h_2 {
  private final h_2 dataProvider;

  private final h_2 batteryStatusMapperProvider;

  private final h_2 deviceInfoMapperProvider;

  private DataSourceModule_Companion_ProvideRpcDeviceInfoApiFactory(
      h_2 dataProvider,
      h_2 batteryStatusMapperProvider,
      h_2 deviceInfoMapperProvider) {
    this.dataProvider = dataProvider;
    this.batteryStatusMapperProvider = batteryStatusMapperProvider;
    this.deviceInfoMapperProvider = deviceInfoMapperProvider;
  }

  @Override
  public DeviceInfoApi get() {
    // The raw Mapper casts are unchecked, so type arguments are not verified at this point.
    return provideRpcDeviceInfoApi((IDeviceDataProvider) dataProvider.get(), (Mapper) batteryStatusMapperProvider.get(), (Mapper) deviceInfoMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideRpcDeviceInfoApiFactory create(
      h_2 dataProvider,
      h_2 batteryStatusMapperProvider,
      h_2 deviceInfoMapperProvider) {
    return new DataSourceModule_Companion_ProvideRpcDeviceInfoApiFactory(dataProvider, batteryStatusMapperProvider, deviceInfoMapperProvider);
  }

  // deviceInfoMapper converts the domain DeviceInfo into the model DeviceInfo. The DeviceIdApi
  // factory's mapper of the same name goes the other way, so the two are separate bindings.
  public static DeviceInfoApi provideRpcDeviceInfoApi(IDeviceDataProvider dataProvider,
      Mapper<BatteryStatus, com.rentenia.sdk.android.api.model.device.BatteryStatus> batteryStatusMapper,
      Mapper<DeviceInfo, com.rentenia.sdk.android.api.model.device.DeviceInfo> deviceInfoMapper) {
    DeviceInfoApi api = DataSourceModule.Companion.provideRpcDeviceInfoApi(dataProvider, batteryStatusMapper, deviceInfoMapper);
    a_2.y(api);
    return api;
  }
}
