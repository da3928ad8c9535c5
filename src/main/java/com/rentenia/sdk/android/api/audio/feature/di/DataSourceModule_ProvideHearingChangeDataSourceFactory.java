/*
 * Supplies the HearingChangeApi object. get() calls the DeviceConfig supplier itself, wraps the
 * four other suppliers with DoubleCheck.lazy, and passes everything through the static helper to
 * DataSourceModule.provideHearingChangeDataSource. The helper rejects a null result before
 * returning it. Instances come only from create(), and because no result is stored here, each
 * get() call builds its answer through the module again.
 */
package com.rentenia.sdk.android.api.audio.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.feature.api.HearingChangeApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Preconditions;

/**
 * The qualifier name is metadata only; no code in this class reads it.
 */
@QualifierMetadata("com.rentenia.sdk.annotation.UNAVAILABLE")
@DaggerGenerated
@ScopeMetadata
public final class DataSourceModule_ProvideHearingChangeDataSourceFactory implements Supplier {
  /**
   * Module whose provideHearingChangeDataSource does the construction on every get() call.
   */
  private final DataSourceModule module;

  /**
   * Resolved eagerly in get() and cast to DeviceConfig; a supplier that yields another type makes
   * get() throw ClassCastException.
   */
  private final Supplier deviceConfigProvider;

  /**
   * This supplier and the three after it are never resolved in this class; they go to the module
   * only as Lazy handles.
   */
  private final Supplier unavailableApiProvider;

  private final Supplier hearingChangeDataProvider;

  private final Supplier hearingChangeMapperProvider;

  private final Supplier mockDeviceProvider;

  private DataSourceModule_ProvideHearingChangeDataSourceFactory(DataSourceModule module,
      Supplier deviceConfigProvider,
      Supplier unavailableApiProvider,
      Supplier hearingChangeDataProvider,
      Supplier hearingChangeMapperProvider,
      Supplier mockDeviceProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.unavailableApiProvider = unavailableApiProvider;
    this.hearingChangeDataProvider = hearingChangeDataProvider;
    this.hearingChangeMapperProvider = hearingChangeMapperProvider;
    this.mockDeviceProvider = mockDeviceProvider;
  }

  @Override
  public HearingChangeApi get() {
    // Only the DeviceConfig is fetched at this point; the mapper, data and mock-device suppliers
    // stay unresolved, and the module method decides whether to resolve them.
    return provideHearingChangeDataSource(module, (DeviceConfig) deviceConfigProvider.get(), DoubleCheck.lazy(unavailableApiProvider), DoubleCheck.lazy(hearingChangeDataProvider), DoubleCheck.lazy(hearingChangeMapperProvider), DoubleCheck.lazy(mockDeviceProvider));
  }

  public static DataSourceModule_ProvideHearingChangeDataSourceFactory create(
      DataSourceModule module, Supplier deviceConfigProvider,
      Supplier unavailableApiProvider,
      Supplier hearingChangeDataProvider,
      Supplier hearingChangeMapperProvider,
      Supplier mockDeviceProvider) {
    // create() adds no validation, so null suppliers are stored as given.
    return new DataSourceModule_ProvideHearingChangeDataSourceFactory(module, deviceConfigProvider, unavailableApiProvider, hearingChangeDataProvider, hearingChangeMapperProvider, mockDeviceProvider);
  }

  /**
   * Parameters are untyped Lazy values, so the order must mirror the module method exactly.
   * The compiler would accept a swap.
   */
  public static HearingChangeApi provideHearingChangeDataSource(DataSourceModule instance,
      DeviceConfig deviceConfig, Lazy unavailableApiProvider,
      Lazy hearingChangeDataProvider, Lazy hearingChangeMapperProvider,
      Lazy mockDeviceProvider) {
    // Passes the Lazy handles through untouched; the only work this helper adds is the null check
    // that follows.
    HearingChangeApi api = instance.provideHearingChangeDataSource(deviceConfig, unavailableApiProvider, hearingChangeDataProvider, hearingChangeMapperProvider, mockDeviceProvider);
    // Throws NullPointerException when the module returns null, so a HearingChangeApi from this
    // factory is never null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
