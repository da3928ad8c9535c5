/*
 * Supplies the TransparencyApi object. get() resolves the DeviceConfig, wraps the five other
 * suppliers with DoubleCheck.lazy, and routes everything through the static helper to
 * DataSourceModule.provideTransparencyDataSource. The helper rejects a null result. The private
 * constructor means instances come only from create(). The factory caches nothing, so every get()
 * call reaches the module again.
 */
package com.rentenia.sdk.android.api.audio.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.feature.api.TransparencyApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Preconditions;

/**
 * The qualifier name is recorded as metadata; it plays no part in how get() runs.
 */
@QualifierMetadata("com.rentenia.sdk.annotation.UNAVAILABLE")
@DaggerGenerated
@ScopeMetadata
public final class DataSourceModule_ProvideTransparencyDataSourceFactory implements Supplier {
  /**
   * The module instance shared by every get() call of this factory.
   */
  private final DataSourceModule module;

  /**
   * The only supplier that get() calls itself; the cast to DeviceConfig throws ClassCastException
   * if the supplier yields another type.
   */
  private final Supplier deviceConfigProvider;

  private final Supplier unavailableApiProvider;

  private final Supplier transparencyDataProvider;

  /**
   * The domain and core state mapper suppliers are both raw Supplier, so the compiler cannot tell
   * them apart; their order here must match the helper's parameters.
   */
  private final Supplier domainStateMapperProvider;

  private final Supplier coreStateMapperProvider;

  private final Supplier mockDeviceProvider;

  private DataSourceModule_ProvideTransparencyDataSourceFactory(DataSourceModule module,
      Supplier deviceConfigProvider,
      Supplier unavailableApiProvider,
      Supplier transparencyDataProvider,
      Supplier domainStateMapperProvider,
      Supplier coreStateMapperProvider,
      Supplier mockDeviceProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.unavailableApiProvider = unavailableApiProvider;
    this.transparencyDataProvider = transparencyDataProvider;
    this.domainStateMapperProvider = domainStateMapperProvider;
    this.coreStateMapperProvider = coreStateMapperProvider;
    this.mockDeviceProvider = mockDeviceProvider;
  }

  @Override
  public TransparencyApi get() {
    // Only deviceConfigProvider.get() runs here; the five other dependencies stay unresolved, and
    // resolving them is left to the module method.
    return provideTransparencyDataSource(module, (DeviceConfig) deviceConfigProvider.get(), DoubleCheck.lazy(unavailableApiProvider), DoubleCheck.lazy(transparencyDataProvider), DoubleCheck.lazy(domainStateMapperProvider), DoubleCheck.lazy(coreStateMapperProvider), DoubleCheck.lazy(mockDeviceProvider));
  }

  public static DataSourceModule_ProvideTransparencyDataSourceFactory create(
      DataSourceModule module, Supplier deviceConfigProvider,
      Supplier unavailableApiProvider,
      Supplier transparencyDataProvider,
      Supplier domainStateMapperProvider,
      Supplier coreStateMapperProvider,
      Supplier mockDeviceProvider) {
    // No null checks are made, so create() stores exactly what it is given.
    return new DataSourceModule_ProvideTransparencyDataSourceFactory(module, deviceConfigProvider, unavailableApiProvider, transparencyDataProvider, domainStateMapperProvider, coreStateMapperProvider, mockDeviceProvider);
  }

  public static TransparencyApi provideTransparencyDataSource(DataSourceModule instance,
      DeviceConfig deviceConfig, Lazy unavailableApiProvider,
      Lazy transparencyDataProvider, Lazy domainStateMapperProvider,
      Lazy coreStateMapperProvider, Lazy mockDeviceProvider) {
    // The Lazy handles go to the module unchanged, in the same order as this method's parameters.
    TransparencyApi api = instance.provideTransparencyDataSource(deviceConfig, unavailableApiProvider, transparencyDataProvider, domainStateMapperProvider, coreStateMapperProvider, mockDeviceProvider);
    // A null result throws NullPointerException here, so get() never returns a null
    // TransparencyApi.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
