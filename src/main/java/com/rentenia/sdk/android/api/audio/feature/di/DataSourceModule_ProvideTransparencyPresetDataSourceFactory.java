/*
 * Supplies the TransparencyPresetApi object. get() resolves the DeviceConfig at once, wraps the
 * five other suppliers with DoubleCheck.lazy, and passes everything through the static helper to
 * DataSourceModule.provideTransparencyPresetDataSource. The helper rejects a null result.
 * Instances come only from create(). The factory stores no result, so each get() call goes back to
 * the module.
 */
package com.rentenia.sdk.android.api.audio.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.feature.api.TransparencyPresetApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Preconditions;

/**
 * Both qualifier names, one of them javax.inject.Named, are metadata only; the factory reads
 * neither when it runs.
 */
@QualifierMetadata({
    "com.rentenia.sdk.annotation.UNAVAILABLE",
    "javax.inject.Named"
})
@DaggerGenerated
@ScopeMetadata
public final class DataSourceModule_ProvideTransparencyPresetDataSourceFactory implements Supplier {
  // The module instance that every get() call goes through.
  private final DataSourceModule module;

  // The only dependency resolved in get(); the cast to DeviceConfig throws ClassCastException if
  // the supplier yields another type.
  private final Supplier deviceConfigProvider;

  private final Supplier unavailableApiProvider;

  // Takes the third slot, where the Transparency factory uses transparencyDataProvider; the later
  // slots follow the same pattern of state mappers and then the mock device.
  private final Supplier requestDataProvider;

  // The domain and core mapper suppliers are both raw, so swapping them would compile and wire
  // them wrongly; the order must match the helper's parameters.
  private final Supplier domainStateMapperProvider;

  private final Supplier coreStateMapperProvider;

  private final Supplier mockDeviceProvider;

  private DataSourceModule_ProvideTransparencyPresetDataSourceFactory(DataSourceModule module,
      Supplier deviceConfigProvider,
      Supplier unavailableApiProvider,
      Supplier requestDataProvider,
      Supplier domainStateMapperProvider,
      Supplier coreStateMapperProvider,
      Supplier mockDeviceProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.unavailableApiProvider = unavailableApiProvider;
    this.requestDataProvider = requestDataProvider;
    this.domainStateMapperProvider = domainStateMapperProvider;
    this.coreStateMapperProvider = coreStateMapperProvider;
    this.mockDeviceProvider = mockDeviceProvider;
  }

  @Override
  public TransparencyPresetApi get() {
    // Only the DeviceConfig is fetched here; every other supplier goes on as a Lazy handle, and
    // the module method decides whether to resolve it.
    return provideTransparencyPresetDataSource(module, (DeviceConfig) deviceConfigProvider.get(), DoubleCheck.lazy(unavailableApiProvider), DoubleCheck.lazy(requestDataProvider), DoubleCheck.lazy(domainStateMapperProvider), DoubleCheck.lazy(coreStateMapperProvider), DoubleCheck.lazy(mockDeviceProvider));
  }

  public static DataSourceModule_ProvideTransparencyPresetDataSourceFactory create(
      DataSourceModule module, Supplier deviceConfigProvider,
      Supplier unavailableApiProvider,
      Supplier requestDataProvider,
      Supplier domainStateMapperProvider,
      Supplier coreStateMapperProvider,
      Supplier mockDeviceProvider) {
    // No validation is done, so null suppliers are stored as given.
    return new DataSourceModule_ProvideTransparencyPresetDataSourceFactory(module, deviceConfigProvider, unavailableApiProvider, requestDataProvider, domainStateMapperProvider, coreStateMapperProvider, mockDeviceProvider);
  }

  // Raw Lazy parameters give no type checking between them, so this order must stay
  // identical to the module method's.
  public static TransparencyPresetApi provideTransparencyPresetDataSource(DataSourceModule instance,
      DeviceConfig deviceConfig, Lazy unavailableApiProvider,
      Lazy requestDataProvider, Lazy domainStateMapperProvider,
      Lazy coreStateMapperProvider, Lazy mockDeviceProvider) {
    // The Lazy handles are forwarded untouched, in the same order as this method's parameters.
    TransparencyPresetApi api = instance.provideTransparencyPresetDataSource(deviceConfig, unavailableApiProvider, requestDataProvider, domainStateMapperProvider, coreStateMapperProvider, mockDeviceProvider);
    // A null from the module throws NullPointerException here instead of reaching callers of
    // get().
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
