/*
 * Builds a DeviceInfoApi under the CUSTOMRACE qualifier in ApiScope from a device data provider, a
 * BatteryStatus mapper and a DeviceInfo mapper. create keeps the three suppliers. get() resolves
 * them on every call and forwards them to provideRaceCustomDeviceInfoApi, which calls
 * DataSourceModule.Companion and checks the result for null. The RACE-qualified DeviceInfoApi
 * factory needs exactly the same dependency types but reaches a different module method.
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
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.CUSTOMRACE")
@DaggerGenerated
public final class DataSourceModule_Companion_ProvideRaceCustomDeviceInfoApiFactory implements Supplier<DeviceInfoApi> {
  private final Supplier<IDeviceDataProvider> dataProvider;

  /**
   * The domain BatteryStatus entity comes first and the model.device BatteryStatus second, named
   * in full because both share the simple name.
   */
  private final Supplier<Mapper<BatteryStatus, com.rentenia.sdk.android.api.model.device.BatteryStatus>> batteryStatusMapperProvider;

  /**
   * Unlike the DeviceInfo mapper in the device-ID factories, the imported domain DeviceInfo entity
   * is first here and the model.device DeviceInfo second.
   */
  private final Supplier<Mapper<DeviceInfo, com.rentenia.sdk.android.api.model.device.DeviceInfo>> deviceInfoMapperProvider;

  private DataSourceModule_Companion_ProvideRaceCustomDeviceInfoApiFactory(
      Supplier<IDeviceDataProvider> dataProvider,
      Supplier<Mapper<BatteryStatus, com.rentenia.sdk.android.api.model.device.BatteryStatus>> batteryStatusMapperProvider,
      Supplier<Mapper<DeviceInfo, com.rentenia.sdk.android.api.model.device.DeviceInfo>> deviceInfoMapperProvider) {
    this.dataProvider = dataProvider;
    this.batteryStatusMapperProvider = batteryStatusMapperProvider;
    this.deviceInfoMapperProvider = deviceInfoMapperProvider;
  }

  @Override
  public DeviceInfoApi get() {
    // Arguments are evaluated left to right: data provider, then battery mapper, then info mapper.
    // Nothing is reused from a previous call unless a supplier itself returns the same instance.
    return provideRaceCustomDeviceInfoApi(dataProvider.get(), batteryStatusMapperProvider.get(), deviceInfoMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideRaceCustomDeviceInfoApiFactory create(
      Supplier<IDeviceDataProvider> dataProvider,
      Supplier<Mapper<BatteryStatus, com.rentenia.sdk.android.api.model.device.BatteryStatus>> batteryStatusMapperProvider,
      Supplier<Mapper<DeviceInfo, com.rentenia.sdk.android.api.model.device.DeviceInfo>> deviceInfoMapperProvider) {
    return new DataSourceModule_Companion_ProvideRaceCustomDeviceInfoApiFactory(dataProvider, batteryStatusMapperProvider, deviceInfoMapperProvider);
  }

  public static DeviceInfoApi provideRaceCustomDeviceInfoApi(IDeviceDataProvider dataProvider,
      Mapper<BatteryStatus, com.rentenia.sdk.android.api.model.device.BatteryStatus> batteryStatusMapper,
      Mapper<DeviceInfo, com.rentenia.sdk.android.api.model.device.DeviceInfo> deviceInfoMapper) {
    DeviceInfoApi api = DataSourceModule.Companion.provideRaceCustomDeviceInfoApi(dataProvider, batteryStatusMapper, deviceInfoMapper);
    // A null from the module method raises NullPointerException here rather than reaching whoever
    // injected the DeviceInfoApi.
    Preconditions.checkNotNull(api);
    return api;
  }
}
