/*
 * Builds a DeviceInfoApi under the RACE qualifier in ApiScope. A device data provider, a
 * BatteryStatus mapper and a DeviceInfo mapper come from suppliers and go to
 * DataSourceModule.Companion.provideRaceDeviceInfoApi. create stores the suppliers, and each get()
 * resolves all three again before building. The result is checked for null before it is returned.
 * The dependency types match the CUSTOMRACE DeviceInfoApi factory; only the qualifier and the
 * module method differ.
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
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RACE")
@DaggerGenerated
public final class DataSourceModule_Companion_ProvideRaceDeviceInfoApiFactory implements Supplier<DeviceInfoApi> {
  private final Supplier<IDeviceDataProvider> dataProvider;

  /**
   * The domain BatteryStatus entity comes first and the model.device BatteryStatus second, the
   * latter spelled out because the simple name is already imported.
   */
  private final Supplier<Mapper<BatteryStatus, com.rentenia.sdk.android.api.model.device.BatteryStatus>> batteryStatusMapperProvider;

  /**
   * The imported domain DeviceInfo entity comes first and the model.device DeviceInfo second.
   */
  private final Supplier<Mapper<DeviceInfo, com.rentenia.sdk.android.api.model.device.DeviceInfo>> deviceInfoMapperProvider;

  private DataSourceModule_Companion_ProvideRaceDeviceInfoApiFactory(
      Supplier<IDeviceDataProvider> dataProvider,
      Supplier<Mapper<BatteryStatus, com.rentenia.sdk.android.api.model.device.BatteryStatus>> batteryStatusMapperProvider,
      Supplier<Mapper<DeviceInfo, com.rentenia.sdk.android.api.model.device.DeviceInfo>> deviceInfoMapperProvider) {
    this.dataProvider = dataProvider;
    this.batteryStatusMapperProvider = batteryStatusMapperProvider;
    this.deviceInfoMapperProvider = deviceInfoMapperProvider;
  }

  @Override
  public DeviceInfoApi get() {
    // Resolution order follows argument order: data provider, battery mapper, info mapper.
    return provideRaceDeviceInfoApi(dataProvider.get(), batteryStatusMapperProvider.get(), deviceInfoMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideRaceDeviceInfoApiFactory create(
      Supplier<IDeviceDataProvider> dataProvider,
      Supplier<Mapper<BatteryStatus, com.rentenia.sdk.android.api.model.device.BatteryStatus>> batteryStatusMapperProvider,
      Supplier<Mapper<DeviceInfo, com.rentenia.sdk.android.api.model.device.DeviceInfo>> deviceInfoMapperProvider) {
    return new DataSourceModule_Companion_ProvideRaceDeviceInfoApiFactory(dataProvider, batteryStatusMapperProvider, deviceInfoMapperProvider);
  }

  public static DeviceInfoApi provideRaceDeviceInfoApi(IDeviceDataProvider dataProvider,
      Mapper<BatteryStatus, com.rentenia.sdk.android.api.model.device.BatteryStatus> batteryStatusMapper,
      Mapper<DeviceInfo, com.rentenia.sdk.android.api.model.device.DeviceInfo> deviceInfoMapper) {
    DeviceInfoApi api = DataSourceModule.Companion.provideRaceDeviceInfoApi(dataProvider, batteryStatusMapper, deviceInfoMapper);
    // NullPointerException if the module method returned null, so injected DeviceInfoApi values
    // are never null.
    Preconditions.checkNotNull(api);
    return api;
  }
}
