/*
 * Supplies a DeviceIdApi, marked with AT qualifier and API scope metadata, by resolving a device
 * ID data provider, a device ID mapper and a device info mapper and passing them to
 * DataSourceModule.Companion.provideAtDeviceIdApi. create stores the suppliers, and they are first
 * called in get. A null result from the module is rejected.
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
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@DaggerGenerated
public final class DataSourceModule_Companion_ProvideAtDeviceIdApiFactory implements Supplier {
  private final Supplier dataProvider;

  private final Supplier deviceIdMapperProvider;

  /**
   * The mapper from this supplier is typed with the model DeviceInfo first and the domain
   * DeviceInfo second, the reverse of the device ID mapper's domain-then-model order.
   */
  private final Supplier deviceInfoMapperProvider;

  private DataSourceModule_Companion_ProvideAtDeviceIdApiFactory(
      Supplier dataProvider,
      Supplier deviceIdMapperProvider,
      Supplier deviceInfoMapperProvider) {
    this.dataProvider = dataProvider;
    this.deviceIdMapperProvider = deviceIdMapperProvider;
    this.deviceInfoMapperProvider = deviceInfoMapperProvider;
  }

  @Override
  public DeviceIdApi get() {
    // Every call resolves all three suppliers and builds through the module again; nothing is
    // cached in this class.
    return provideAtDeviceIdApi((IDeviceIdDataProvider) dataProvider.get(), (Mapper) deviceIdMapperProvider.get(), (Mapper) deviceInfoMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideAtDeviceIdApiFactory create(
      Supplier dataProvider,
      Supplier deviceIdMapperProvider,
      Supplier deviceInfoMapperProvider) {
    return new DataSourceModule_Companion_ProvideAtDeviceIdApiFactory(dataProvider, deviceIdMapperProvider, deviceInfoMapperProvider);
  }

  public static DeviceIdApi provideAtDeviceIdApi(IDeviceIdDataProvider dataProvider,
      Mapper<DeviceID, com.rentenia.sdk.android.api.model.feature.DeviceID> deviceIdMapper,
      Mapper<DeviceInfo, com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo> deviceInfoMapper) {
    DeviceIdApi api = DataSourceModule.Companion.provideAtDeviceIdApi(dataProvider, deviceIdMapper, deviceInfoMapper);
    // Throws NullPointerException rather than returning a null DeviceIdApi to the caller.
    Preconditions.checkNotNull(api);
    return api;
  }
}
