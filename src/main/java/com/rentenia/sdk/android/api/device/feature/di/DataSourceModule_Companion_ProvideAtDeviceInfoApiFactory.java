/*
 * Supplies a DeviceInfoApi, marked with AT qualifier and API scope metadata, from a device data
 * provider and two mappers for battery status and device info, and delegates construction to
 * DataSourceModule.Companion.provideAtDeviceInfoApi. The data provider has the same
 * IDeviceDataProvider type that feeds the AT DeviceApi supplier. get resolves the three stored
 * suppliers, and the result is null-checked.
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
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@DaggerGenerated
public final class DataSourceModule_Companion_ProvideAtDeviceInfoApiFactory implements Supplier {
  private final Supplier dataProvider;

  private final Supplier batteryStatusMapperProvider;

  /**
   * Here the device info mapper is typed with the domain DeviceInfo first and the model DeviceInfo
   * second, the opposite order from the mapper of the same name in the DeviceIdApi supplier.
   */
  private final Supplier deviceInfoMapperProvider;

  private DataSourceModule_Companion_ProvideAtDeviceInfoApiFactory(
      Supplier dataProvider,
      Supplier batteryStatusMapperProvider,
      Supplier deviceInfoMapperProvider) {
    this.dataProvider = dataProvider;
    this.batteryStatusMapperProvider = batteryStatusMapperProvider;
    this.deviceInfoMapperProvider = deviceInfoMapperProvider;
  }

  @Override
  public DeviceInfoApi get() {
    // The Mapper casts are unchecked because the suppliers are raw; only the cast to
    // IDeviceDataProvider is checked at run time.
    return provideAtDeviceInfoApi((IDeviceDataProvider) dataProvider.get(), (Mapper) batteryStatusMapperProvider.get(), (Mapper) deviceInfoMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideAtDeviceInfoApiFactory create(
      Supplier dataProvider,
      Supplier batteryStatusMapperProvider,
      Supplier deviceInfoMapperProvider) {
    return new DataSourceModule_Companion_ProvideAtDeviceInfoApiFactory(dataProvider, batteryStatusMapperProvider, deviceInfoMapperProvider);
  }

  public static DeviceInfoApi provideAtDeviceInfoApi(IDeviceDataProvider dataProvider,
      Mapper<BatteryStatus, com.rentenia.sdk.android.api.model.device.BatteryStatus> batteryStatusMapper,
      Mapper<DeviceInfo, com.rentenia.sdk.android.api.model.device.DeviceInfo> deviceInfoMapper) {
    DeviceInfoApi api = DataSourceModule.Companion.provideAtDeviceInfoApi(dataProvider, batteryStatusMapper, deviceInfoMapper);
    // A null from the module method ends in a NullPointerException here.
    Preconditions.checkNotNull(api);
    return api;
  }
}
