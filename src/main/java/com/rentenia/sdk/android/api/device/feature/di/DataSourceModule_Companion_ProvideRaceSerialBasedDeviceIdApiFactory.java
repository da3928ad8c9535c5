/*
 * Builds a DeviceIdApi under the RACE qualifier in ApiScope from a device-ID data provider, a
 * DeviceID mapper and a DeviceInfo mapper, each taken from a supplier. create keeps the suppliers.
 * get() resolves all three in argument order and calls provideRaceSerialBasedDeviceIdApi, which
 * delegates to DataSourceModule.Companion and refuses a null result. The CUSTOMRACE device-ID
 * factory uses identical dependency types but calls provideRaceCustomDeviceIdApi instead.
 */
package com.rentenia.sdk.android.api.device.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.device.domain.api.DeviceIdApi;
import com.rentenia.sdk.android.api.device.domain.dataProvider.deviceId.IDeviceIdDataProvider;
import com.rentenia.sdk.android.api.device.domain.entity.DeviceID;
import com.rentenia.sdk.android.api.model.device.DeviceInfo;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RACE")
@DaggerGenerated
public final class DataSourceModule_Companion_ProvideRaceSerialBasedDeviceIdApiFactory implements Supplier<DeviceIdApi> {
  private final Supplier<IDeviceIdDataProvider> dataProvider;

  /**
   * The domain DeviceID entity comes first and the model.feature DeviceID second, named in full to
   * avoid the clash with the import.
   */
  private final Supplier<Mapper<DeviceID, com.rentenia.sdk.android.api.model.feature.DeviceID>> deviceIdMapperProvider;

  /**
   * The imported model.device DeviceInfo comes first and the domain entity DeviceInfo second, the
   * reverse of the DeviceInfo mapper used by the DeviceInfoApi factories.
   */
  private final Supplier<Mapper<DeviceInfo, com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo>> deviceInfoMapperProvider;

  private DataSourceModule_Companion_ProvideRaceSerialBasedDeviceIdApiFactory(
      Supplier<IDeviceIdDataProvider> dataProvider,
      Supplier<Mapper<DeviceID, com.rentenia.sdk.android.api.model.feature.DeviceID>> deviceIdMapperProvider,
      Supplier<Mapper<DeviceInfo, com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo>> deviceInfoMapperProvider) {
    this.dataProvider = dataProvider;
    this.deviceIdMapperProvider = deviceIdMapperProvider;
    this.deviceInfoMapperProvider = deviceInfoMapperProvider;
  }

  @Override
  public DeviceIdApi get() {
    // Suppliers are asked in order: data provider, ID mapper, info mapper. A failure in an earlier
    // one skips the rest.
    return provideRaceSerialBasedDeviceIdApi(dataProvider.get(), deviceIdMapperProvider.get(), deviceInfoMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideRaceSerialBasedDeviceIdApiFactory create(
      Supplier<IDeviceIdDataProvider> dataProvider,
      Supplier<Mapper<DeviceID, com.rentenia.sdk.android.api.model.feature.DeviceID>> deviceIdMapperProvider,
      Supplier<Mapper<DeviceInfo, com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo>> deviceInfoMapperProvider) {
    return new DataSourceModule_Companion_ProvideRaceSerialBasedDeviceIdApiFactory(dataProvider, deviceIdMapperProvider, deviceInfoMapperProvider);
  }

  public static DeviceIdApi provideRaceSerialBasedDeviceIdApi(IDeviceIdDataProvider dataProvider,
      Mapper<DeviceID, com.rentenia.sdk.android.api.model.feature.DeviceID> deviceIdMapper,
      Mapper<DeviceInfo, com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo> deviceInfoMapper) {
    DeviceIdApi api = DataSourceModule.Companion.provideRaceSerialBasedDeviceIdApi(dataProvider, deviceIdMapper, deviceInfoMapper);
    // NullPointerException if the module method returned null, so no null DeviceIdApi is returned.
    Preconditions.checkNotNull(api);
    return api;
  }
}
