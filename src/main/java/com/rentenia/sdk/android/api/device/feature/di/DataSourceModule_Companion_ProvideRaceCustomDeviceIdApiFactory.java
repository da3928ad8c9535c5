/*
 * Builds a DeviceIdApi under the CUSTOMRACE qualifier in ApiScope from three suppliers: a
 * device-ID data provider, a DeviceID mapper and a DeviceInfo mapper. create stores the suppliers.
 * get() resolves all three in argument order and passes them to provideRaceCustomDeviceIdApi,
 * which delegates to DataSourceModule.Companion and refuses a null result. The RACE-qualified
 * serial-based factory takes the same three dependency types but calls a different module method.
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
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.CUSTOMRACE")
@DaggerGenerated
public final class DataSourceModule_Companion_ProvideRaceCustomDeviceIdApiFactory implements Supplier<DeviceIdApi> {
  private final Supplier<IDeviceIdDataProvider> dataProvider;

  /**
   * The domain DeviceID entity comes first and the model.feature DeviceID second. The latter is
   * spelled out because the import already uses the simple name.
   */
  private final Supplier<Mapper<DeviceID, com.rentenia.sdk.android.api.model.feature.DeviceID>> deviceIdMapperProvider;

  /**
   * The order is the reverse of the ID mapper: the imported model.device DeviceInfo comes first
   * and the domain entity DeviceInfo second.
   */
  private final Supplier<Mapper<DeviceInfo, com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo>> deviceInfoMapperProvider;

  private DataSourceModule_Companion_ProvideRaceCustomDeviceIdApiFactory(
      Supplier<IDeviceIdDataProvider> dataProvider,
      Supplier<Mapper<DeviceID, com.rentenia.sdk.android.api.model.feature.DeviceID>> deviceIdMapperProvider,
      Supplier<Mapper<DeviceInfo, com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo>> deviceInfoMapperProvider) {
    this.dataProvider = dataProvider;
    this.deviceIdMapperProvider = deviceIdMapperProvider;
    this.deviceInfoMapperProvider = deviceInfoMapperProvider;
  }

  @Override
  public DeviceIdApi get() {
    // The suppliers are asked in the order data provider, ID mapper, info mapper. A supplier that
    // fails stops the build before later ones are touched.
    return provideRaceCustomDeviceIdApi(dataProvider.get(), deviceIdMapperProvider.get(), deviceInfoMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideRaceCustomDeviceIdApiFactory create(
      Supplier<IDeviceIdDataProvider> dataProvider,
      Supplier<Mapper<DeviceID, com.rentenia.sdk.android.api.model.feature.DeviceID>> deviceIdMapperProvider,
      Supplier<Mapper<DeviceInfo, com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo>> deviceInfoMapperProvider) {
    return new DataSourceModule_Companion_ProvideRaceCustomDeviceIdApiFactory(dataProvider, deviceIdMapperProvider, deviceInfoMapperProvider);
  }

  /**
   * Being static, this can be called with ready instances and no suppliers at all; the null check
   * below still applies.
   */
  public static DeviceIdApi provideRaceCustomDeviceIdApi(IDeviceIdDataProvider dataProvider,
      Mapper<DeviceID, com.rentenia.sdk.android.api.model.feature.DeviceID> deviceIdMapper,
      Mapper<DeviceInfo, com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo> deviceInfoMapper) {
    DeviceIdApi api = DataSourceModule.Companion.provideRaceCustomDeviceIdApi(dataProvider, deviceIdMapper, deviceInfoMapper);
    // NullPointerException if the module method returned null, so no null DeviceIdApi leaves this
    // factory.
    Preconditions.checkNotNull(api);
    return api;
  }
}
