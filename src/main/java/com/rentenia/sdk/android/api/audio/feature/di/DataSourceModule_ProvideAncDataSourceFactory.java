/*
 * Builds the AncApi data source from a DeviceConfig plus five Lazy handles, which reach the module
 * as unavailableApi, ancApiMsdkDataApi, stateMapper, domainStateMapper and mockDeviceApi. get()
 * resolves only the config and wraps the other suppliers with DoubleCheck.lazy, leaving the module
 * to decide which of them to open. The static proxy then rejects a null AncApi.
 */
package com.rentenia.sdk.android.api.audio.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.feature.api.AncApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The UNAVAILABLE qualifier metadata is for the injection framework; this class caches no AncApi
 * and calls the module on every get().
 */
@ScopeMetadata
@QualifierMetadata("com.rentenia.sdk.annotation.UNAVAILABLE")
@DaggerGenerated
public final class DataSourceModule_ProvideAncDataSourceFactory implements Supplier<AncApi> {
  private final DataSourceModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  /**
   * The five raw Supplier fields carry no element type, so the compiler cannot check what each
   * yields; a mismatch would surface only where the module opens the matching Lazy.
   */
  private final Supplier unavailableApiProvider;

  private final Supplier ancDataProvider;

  private final Supplier stateMapperProvider;

  private final Supplier domainStateMapperProvider;

  private final Supplier mockDeviceProvider;

  /**
   * Constructor and create take the suppliers in the module method's parameter order: config,
   * unavailable API, data, state mapper, domain state mapper, mock device; with raw types a swap
   * still compiles.
   */
  private DataSourceModule_ProvideAncDataSourceFactory(
      DataSourceModule module,
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier unavailableApiProvider,
      Supplier ancDataProvider,
      Supplier stateMapperProvider,
      Supplier domainStateMapperProvider,
      Supplier mockDeviceProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.unavailableApiProvider = unavailableApiProvider;
    this.ancDataProvider = ancDataProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.domainStateMapperProvider = domainStateMapperProvider;
    this.mockDeviceProvider = mockDeviceProvider;
  }

  @Override
  public AncApi get() {
    // Only the device config is resolved here. The other five are wrapped with DoubleCheck.lazy and
    // passed on unresolved, so this method fetches none of them.
    return provideAncDataSource(
        module,
        deviceConfigProvider.get(),
        DoubleCheck.lazy(unavailableApiProvider),
        DoubleCheck.lazy(ancDataProvider),
        DoubleCheck.lazy(stateMapperProvider),
        DoubleCheck.lazy(domainStateMapperProvider),
        DoubleCheck.lazy(mockDeviceProvider));
  }

  public static DataSourceModule_ProvideAncDataSourceFactory create(
      DataSourceModule module,
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier unavailableApiProvider,
      Supplier ancDataProvider,
      Supplier stateMapperProvider,
      Supplier domainStateMapperProvider,
      Supplier mockDeviceProvider) {
    return new DataSourceModule_ProvideAncDataSourceFactory(
        module,
        deviceConfigProvider,
        unavailableApiProvider,
        ancDataProvider,
        stateMapperProvider,
        domainStateMapperProvider,
        mockDeviceProvider);
  }

  /** Proxies {@link DataSourceModule#provideAncDataSource(DeviceConfig, Lazy, Lazy, Lazy, Lazy, Lazy)}. */
  public static AncApi provideAncDataSource(
      DataSourceModule instance,
      DeviceConfig deviceConfig,
      Lazy unavailableApi,
      Lazy ancApiMsdkDataApi,
      Lazy stateMapper,
      Lazy domainStateMapper,
      Lazy mockDeviceApi) {
    // ancDataProvider arrives as ancApiMsdkDataApi and mockDeviceProvider as mockDeviceApi; the
    // names change but the positions match.
    AncApi ancApi =
        instance.provideAncDataSource(
            deviceConfig,
            unavailableApi,
            ancApiMsdkDataApi,
            stateMapper,
            domainStateMapper,
            mockDeviceApi);
    // A null AncApi from the module is turned into NullPointerException here.
    Preconditions.checkNotNull(ancApi);
    return ancApi;
  }
}
