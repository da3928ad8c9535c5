/*
 * Supplies the RPC-qualified DeviceIdApi. get() reads the data provider and two mappers from the
 * suppliers given to create, hands them to DataSourceModule.Companion.provideRpcDeviceIdApi and
 * rejects a null result; nothing is kept between calls.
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
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_Companion_ProvideRpcDeviceIdApiFactory implements Supplier {
  // Expected to yield an IDeviceIdDataProvider; the cast in get() throws ClassCastException
  // otherwise.
  private final Supplier dataProvider;

  private final Supplier deviceIdMapperProvider;

  // Its mapper goes from the model DeviceInfo to the domain entity DeviceInfo, the reverse of the
  // deviceId mapper's domain-to-model order.
  private final Supplier deviceInfoMapperProvider;

  private DataSourceModule_Companion_ProvideRpcDeviceIdApiFactory(
      Supplier dataProvider,
      Supplier deviceIdMapperProvider,
      Supplier deviceInfoMapperProvider) {
    this.dataProvider = dataProvider;
    this.deviceIdMapperProvider = deviceIdMapperProvider;
    this.deviceInfoMapperProvider = deviceInfoMapperProvider;
  }

  @Override
  public DeviceIdApi get() {
    // The suppliers are read left to right on every call, and the raw Mapper casts leave their
    // type parameters unchecked here.
    return provideRpcDeviceIdApi((IDeviceIdDataProvider) dataProvider.get(), (Mapper) deviceIdMapperProvider.get(), (Mapper) deviceInfoMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideRpcDeviceIdApiFactory create(
      Supplier dataProvider,
      Supplier deviceIdMapperProvider,
      Supplier deviceInfoMapperProvider) {
    return new DataSourceModule_Companion_ProvideRpcDeviceIdApiFactory(dataProvider, deviceIdMapperProvider, deviceInfoMapperProvider);
  }

  public static DeviceIdApi provideRpcDeviceIdApi(IDeviceIdDataProvider dataProvider,
      Mapper<DeviceID, com.rentenia.sdk.android.api.model.feature.DeviceID> deviceIdMapper,
      Mapper<DeviceInfo, com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo> deviceInfoMapper) {
    DeviceIdApi api = DataSourceModule.Companion.provideRpcDeviceIdApi(dataProvider, deviceIdMapper, deviceInfoMapper);
    // Throws NullPointerException if the module method returned null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
