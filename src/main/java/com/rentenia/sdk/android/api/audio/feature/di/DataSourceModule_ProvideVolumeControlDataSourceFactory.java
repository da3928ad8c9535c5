/*
 * Supplies the VolumeControlApi object. get() resolves the DeviceConfig and wraps the two other
 * suppliers with DoubleCheck.lazy, then the static helper calls
 * DataSourceModule.provideVolumeControlDataSource and rejects a null result. With only three
 * dependencies it is the smallest of these data-source factories, but it follows the same pattern:
 * create() is the only way in, and no result is stored.
 */
package com.rentenia.sdk.android.api.audio.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.feature.api.VolumeControlApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Preconditions;

/**
 * The qualifier names are metadata only and have no effect on get().
 */
@QualifierMetadata({
    "com.rentenia.sdk.annotation.UNAVAILABLE",
    "javax.inject.Named"
})
@DaggerGenerated
@ScopeMetadata
public final class DataSourceModule_ProvideVolumeControlDataSourceFactory implements Supplier {
  private final DataSourceModule module;

  // Resolved eagerly and cast to DeviceConfig; a supplier that yields another type makes get()
  // throw ClassCastException.
  private final Supplier deviceConfigProvider;

  // This supplier and requestDataProvider are never resolved here; the module receives them as
  // Lazy handles.
  private final Supplier unavailableApiProvider;

  private final Supplier requestDataProvider;

  private DataSourceModule_ProvideVolumeControlDataSourceFactory(DataSourceModule module,
      Supplier deviceConfigProvider,
      Supplier unavailableApiProvider,
      Supplier requestDataProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.unavailableApiProvider = unavailableApiProvider;
    this.requestDataProvider = requestDataProvider;
  }

  @Override
  public VolumeControlApi get() {
    // The unavailable-API and request-data suppliers keep the same relative order as the module
    // method's parameters; both are raw, so a swap would compile.
    return provideVolumeControlDataSource(module, (DeviceConfig) deviceConfigProvider.get(), DoubleCheck.lazy(unavailableApiProvider), DoubleCheck.lazy(requestDataProvider));
  }

  public static DataSourceModule_ProvideVolumeControlDataSourceFactory create(
      DataSourceModule module, Supplier deviceConfigProvider,
      Supplier unavailableApiProvider,
      Supplier requestDataProvider) {
    // create() stores its arguments without checking them.
    return new DataSourceModule_ProvideVolumeControlDataSourceFactory(module, deviceConfigProvider, unavailableApiProvider, requestDataProvider);
  }

  public static VolumeControlApi provideVolumeControlDataSource(DataSourceModule instance,
      DeviceConfig deviceConfig, Lazy unavailableApiProvider,
      Lazy requestDataProvider) {
    // Forwards the two Lazy handles unchanged; the module decides which of them to resolve.
    VolumeControlApi api = instance.provideVolumeControlDataSource(deviceConfig, unavailableApiProvider, requestDataProvider);
    // Throws NullPointerException if the module returned null, so get() never yields a null
    // VolumeControlApi.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
