/*
 * Supplies a DeviceInfoApi, marked with GAIA qualifier and API scope metadata, by handing a device
 * data provider, a battery status mapper and a device info mapper to
 * DataSourceModule.Companion.provideGaiaDeviceInfoApi. The suppliers are stored by create and
 * resolved on each get. The module's result is null-checked before it is returned.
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
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.GAIA")
@DaggerGenerated
public final class DataSourceModule_Companion_ProvideGaiaDeviceInfoApiFactory implements Supplier {
  private final Supplier dataProvider;

  private final Supplier batteryStatusMapperProvider;

  /**
   * The mapper from this supplier is typed domain DeviceInfo first and model DeviceInfo second,
   * the opposite order from the device info mapper in the DeviceIdApi suppliers.
   */
  private final Supplier deviceInfoMapperProvider;

  private DataSourceModule_Companion_ProvideGaiaDeviceInfoApiFactory(
      Supplier dataProvider,
      Supplier batteryStatusMapperProvider,
      Supplier deviceInfoMapperProvider) {
    this.dataProvider = dataProvider;
    this.batteryStatusMapperProvider = batteryStatusMapperProvider;
    this.deviceInfoMapperProvider = deviceInfoMapperProvider;
  }

  @Override
  public DeviceInfoApi get() {
    // Only the IDeviceDataProvider cast is checked at run time; the raw Mapper casts let a mapper
    // with the wrong type arguments through until it is used.
    return provideGaiaDeviceInfoApi((IDeviceDataProvider) dataProvider.get(), (Mapper) batteryStatusMapperProvider.get(), (Mapper) deviceInfoMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideGaiaDeviceInfoApiFactory create(
      Supplier dataProvider,
      Supplier batteryStatusMapperProvider,
      Supplier deviceInfoMapperProvider) {
    return new DataSourceModule_Companion_ProvideGaiaDeviceInfoApiFactory(dataProvider, batteryStatusMapperProvider, deviceInfoMapperProvider);
  }

  public static DeviceInfoApi provideGaiaDeviceInfoApi(IDeviceDataProvider dataProvider,
      Mapper<BatteryStatus, com.rentenia.sdk.android.api.model.device.BatteryStatus> batteryStatusMapper,
      Mapper<DeviceInfo, com.rentenia.sdk.android.api.model.device.DeviceInfo> deviceInfoMapper) {
    DeviceInfoApi api = DataSourceModule.Companion.provideGaiaDeviceInfoApi(dataProvider, batteryStatusMapper, deviceInfoMapper);
    // A null returned by the module method becomes a NullPointerException here.
    Preconditions.checkNotNull(api);
    return api;
  }
}
