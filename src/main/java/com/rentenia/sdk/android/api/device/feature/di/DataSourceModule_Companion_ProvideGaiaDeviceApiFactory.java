/*
 * Supplies a DeviceApi, marked with GAIA qualifier and API scope metadata, from a device data
 * provider and four mappers for device name, state, location and earbuds status. It takes the same
 * inputs as the AT DeviceApi supplier but builds through
 * DataSourceModule.Companion.provideGaiaDeviceApi. create stores the suppliers untouched. Each get
 * resolves them, passes them to the static provideGaiaDeviceApi and rejects a null result.
 */
package com.rentenia.sdk.android.api.device.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.device.domain.api.DeviceApi;
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceDataProvider;
import com.rentenia.sdk.android.api.device.domain.entity.DeviceLocation;
import com.rentenia.sdk.android.api.device.domain.entity.DeviceName;
import com.rentenia.sdk.android.api.device.domain.entity.EarbudsStatus;
import com.rentenia.sdk.android.api.model.common.State;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.GAIA")
@DaggerGenerated
public final class DataSourceModule_Companion_ProvideGaiaDeviceApiFactory implements Supplier {
  private final Supplier dataProvider;

  private final Supplier deviceNameMapperProvider;

  /**
   * This mapper's type arguments put the common model State first and the domain State second, the
   * reverse of the three other mappers here.
   */
  private final Supplier domainStateMapperProvider;

  private final Supplier deviceLocationMapperProvider;

  private final Supplier earbudsStatusMapperProvider;

  /**
   * Reachable only through create; it only stores the suppliers, so nothing is resolved and no
   * dependency has to be available at this point.
   */
  private DataSourceModule_Companion_ProvideGaiaDeviceApiFactory(
      Supplier dataProvider,
      Supplier deviceNameMapperProvider,
      Supplier domainStateMapperProvider,
      Supplier deviceLocationMapperProvider,
      Supplier earbudsStatusMapperProvider) {
    this.dataProvider = dataProvider;
    this.deviceNameMapperProvider = deviceNameMapperProvider;
    this.domainStateMapperProvider = domainStateMapperProvider;
    this.deviceLocationMapperProvider = deviceLocationMapperProvider;
    this.earbudsStatusMapperProvider = earbudsStatusMapperProvider;
  }

  @Override
  public DeviceApi get() {
    // Arguments are evaluated left to right, so the data provider is asked first and the earbuds
    // mapper last; the raw Mapper casts do not check type arguments at run time.
    return provideGaiaDeviceApi((IDeviceDataProvider) dataProvider.get(), (Mapper) deviceNameMapperProvider.get(), (Mapper) domainStateMapperProvider.get(), (Mapper) deviceLocationMapperProvider.get(), (Mapper) earbudsStatusMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideGaiaDeviceApiFactory create(
      Supplier dataProvider,
      Supplier deviceNameMapperProvider,
      Supplier domainStateMapperProvider,
      Supplier deviceLocationMapperProvider,
      Supplier earbudsStatusMapperProvider) {
    return new DataSourceModule_Companion_ProvideGaiaDeviceApiFactory(dataProvider, deviceNameMapperProvider, domainStateMapperProvider, deviceLocationMapperProvider, earbudsStatusMapperProvider);
  }

  public static DeviceApi provideGaiaDeviceApi(IDeviceDataProvider dataProvider,
      Mapper<DeviceName, com.rentenia.sdk.android.api.model.device.DeviceName> deviceNameMapper,
      Mapper<State, com.rentenia.sdk.android.api.device.domain.entity.State> domainStateMapper,
      Mapper<DeviceLocation, com.rentenia.sdk.android.api.model.device.DeviceLocation> deviceLocationMapper,
      Mapper<EarbudsStatus, com.rentenia.sdk.android.api.model.device.EarbudsStatus> earbudsStatusMapper) {
    DeviceApi api = DataSourceModule.Companion.provideGaiaDeviceApi(dataProvider, deviceNameMapper, domainStateMapper, deviceLocationMapper, earbudsStatusMapper);
    // If the module returns null, checkNotNull throws NullPointerException, so callers of get or
    // provideGaiaDeviceApi never receive null.
    Preconditions.checkNotNull(api);
    return api;
  }
}
