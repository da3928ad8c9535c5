/*
 * Builds a DeviceApi under the RACE qualifier in ApiScope from five suppliers: one device data
 * provider and four mappers, for device name, state, location and earbuds status. create stores
 * all five. Every get() resolves them in declaration order and passes them to
 * provideRaceDeviceApi. That method delegates to DataSourceModule.Companion and turns a null
 * result into a NullPointerException. Any change to the module method's parameter list has to be
 * matched in the constructor, create, get and provideRaceDeviceApi, which all repeat the same
 * five-argument order.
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
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RACE")
@DaggerGenerated
public final class DataSourceModule_Companion_ProvideRaceDeviceApiFactory implements Supplier<DeviceApi> {
  private final Supplier<IDeviceDataProvider> dataProvider;

  /**
   * The domain DeviceName entity comes first and the model.device DeviceName second, written in
   * full to avoid the clash with the imported name.
   */
  private final Supplier<Mapper<DeviceName, com.rentenia.sdk.android.api.model.device.DeviceName>> deviceNameMapperProvider;

  /**
   * The imported State here is model.common State, and it comes first, with the domain entity
   * State second. This is the reverse of the State mapper used by the multipoint factories.
   */
  private final Supplier<Mapper<State, com.rentenia.sdk.android.api.device.domain.entity.State>> domainStateMapperProvider;

  /**
   * The domain DeviceLocation entity comes first and the model.device DeviceLocation second.
   */
  private final Supplier<Mapper<DeviceLocation, com.rentenia.sdk.android.api.model.device.DeviceLocation>> deviceLocationMapperProvider;

  /**
   * The domain EarbudsStatus entity comes first and the model.device EarbudsStatus second.
   */
  private final Supplier<Mapper<EarbudsStatus, com.rentenia.sdk.android.api.model.device.EarbudsStatus>> earbudsStatusMapperProvider;

  private DataSourceModule_Companion_ProvideRaceDeviceApiFactory(
      Supplier<IDeviceDataProvider> dataProvider,
      Supplier<Mapper<DeviceName, com.rentenia.sdk.android.api.model.device.DeviceName>> deviceNameMapperProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.device.domain.entity.State>> domainStateMapperProvider,
      Supplier<Mapper<DeviceLocation, com.rentenia.sdk.android.api.model.device.DeviceLocation>> deviceLocationMapperProvider,
      Supplier<Mapper<EarbudsStatus, com.rentenia.sdk.android.api.model.device.EarbudsStatus>> earbudsStatusMapperProvider) {
    this.dataProvider = dataProvider;
    this.deviceNameMapperProvider = deviceNameMapperProvider;
    this.domainStateMapperProvider = domainStateMapperProvider;
    this.deviceLocationMapperProvider = deviceLocationMapperProvider;
    this.earbudsStatusMapperProvider = earbudsStatusMapperProvider;
  }

  @Override
  public DeviceApi get() {
    // The five suppliers are asked strictly left to right: data provider, name, state, location,
    // earbuds. If the third supplier throws, the location and earbuds suppliers are never called
    // for that attempt.
    return provideRaceDeviceApi(dataProvider.get(), deviceNameMapperProvider.get(), domainStateMapperProvider.get(), deviceLocationMapperProvider.get(), earbudsStatusMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideRaceDeviceApiFactory create(
      Supplier<IDeviceDataProvider> dataProvider,
      Supplier<Mapper<DeviceName, com.rentenia.sdk.android.api.model.device.DeviceName>> deviceNameMapperProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.device.domain.entity.State>> domainStateMapperProvider,
      Supplier<Mapper<DeviceLocation, com.rentenia.sdk.android.api.model.device.DeviceLocation>> deviceLocationMapperProvider,
      Supplier<Mapper<EarbudsStatus, com.rentenia.sdk.android.api.model.device.EarbudsStatus>> earbudsStatusMapperProvider) {
    return new DataSourceModule_Companion_ProvideRaceDeviceApiFactory(dataProvider, deviceNameMapperProvider, domainStateMapperProvider, deviceLocationMapperProvider, earbudsStatusMapperProvider);
  }

  /**
   * Static entry point that can be used with ready instances; argument order must match the module
   * method exactly, since two parameters share the Mapper type and would not be caught by the
   * compiler if swapped only by generic arguments of the same shape.
   */
  public static DeviceApi provideRaceDeviceApi(IDeviceDataProvider dataProvider,
      Mapper<DeviceName, com.rentenia.sdk.android.api.model.device.DeviceName> deviceNameMapper,
      Mapper<State, com.rentenia.sdk.android.api.device.domain.entity.State> domainStateMapper,
      Mapper<DeviceLocation, com.rentenia.sdk.android.api.model.device.DeviceLocation> deviceLocationMapper,
      Mapper<EarbudsStatus, com.rentenia.sdk.android.api.model.device.EarbudsStatus> earbudsStatusMapper) {
    DeviceApi api = DataSourceModule.Companion.provideRaceDeviceApi(dataProvider, deviceNameMapper, domainStateMapper, deviceLocationMapper, earbudsStatusMapper);
    // Turns a null DeviceApi from the module method into a NullPointerException at this point.
    Preconditions.checkNotNull(api);
    return api;
  }
}
