/*
 * Builds the AncGainApi object for the dependency graph. get() resolves the DeviceConfig straight
 * away, wraps the seven other suppliers with DoubleCheck.lazy, and passes everything through the
 * static helper into DataSourceModule.provideAncGainDataSource. The helper can also be called
 * directly with ready Lazy values, and it rejects a null result. The constructor is private, so
 * instances come only from create(). The factory keeps no state beyond the suppliers it was given,
 * so each get() call asks the module again.
 */
package com.rentenia.sdk.android.api.audio.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.feature.api.AncGainApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Preconditions;

/**
 * Qualifier names are recorded here as metadata only; nothing in this class reads them, so they do
 * not change what get() does.
 */
@QualifierMetadata("com.rentenia.sdk.annotation.UNAVAILABLE")
@DaggerGenerated
@ScopeMetadata
public final class DataSourceModule_ProvideAncGainDataSourceFactory implements Supplier {
  /**
   * Module whose provideAncGainDataSource does the actual construction; every get() call goes
   * through it.
   */
  private final DataSourceModule module;

  /**
   * The only supplier that get() resolves itself; its value is cast to DeviceConfig, so a supplier
   * that yields another type fails with ClassCastException when get() runs.
   */
  private final Supplier deviceConfigProvider;

  /**
   * This field and the six after it are never resolved in this class; they reach the module only
   * after DoubleCheck.lazy wraps them.
   */
  private final Supplier unavailableApiProvider;

  private final Supplier ancGainDataProvider;

  private final Supplier hearingDataProvider;

  private final Supplier domainFilterMapperProvider;

  private final Supplier filterMapperProvider;

  private final Supplier rpcGainConverterProvider;

  private final Supplier mockDeviceProvider;

  private DataSourceModule_ProvideAncGainDataSourceFactory(DataSourceModule module,
      Supplier deviceConfigProvider,
      Supplier unavailableApiProvider, Supplier ancGainDataProvider,
      Supplier hearingDataProvider,
      Supplier domainFilterMapperProvider,
      Supplier filterMapperProvider,
      Supplier rpcGainConverterProvider,
      Supplier mockDeviceProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.unavailableApiProvider = unavailableApiProvider;
    this.ancGainDataProvider = ancGainDataProvider;
    this.hearingDataProvider = hearingDataProvider;
    this.domainFilterMapperProvider = domainFilterMapperProvider;
    this.filterMapperProvider = filterMapperProvider;
    this.rpcGainConverterProvider = rpcGainConverterProvider;
    this.mockDeviceProvider = mockDeviceProvider;
  }

  @Override
  public AncGainApi get() {
    // Arguments follow the field order, which has to match the helper's parameter list; since
    // every field is a raw Supplier, a swap such as filterMapperProvider for
    // domainFilterMapperProvider would still compile.
    return provideAncGainDataSource(module, (DeviceConfig) deviceConfigProvider.get(), DoubleCheck.lazy(unavailableApiProvider), DoubleCheck.lazy(ancGainDataProvider), DoubleCheck.lazy(hearingDataProvider), DoubleCheck.lazy(domainFilterMapperProvider), DoubleCheck.lazy(filterMapperProvider), DoubleCheck.lazy(rpcGainConverterProvider), DoubleCheck.lazy(mockDeviceProvider));
  }

  public static DataSourceModule_ProvideAncGainDataSourceFactory create(
      DataSourceModule module, Supplier deviceConfigProvider,
      Supplier unavailableApiProvider, Supplier ancGainDataProvider,
      Supplier hearingDataProvider,
      Supplier domainFilterMapperProvider,
      Supplier filterMapperProvider,
      Supplier rpcGainConverterProvider,
      Supplier mockDeviceProvider) {
    // create() makes no checks, so null suppliers are stored as given.
    return new DataSourceModule_ProvideAncGainDataSourceFactory(module, deviceConfigProvider, unavailableApiProvider, ancGainDataProvider, hearingDataProvider, domainFilterMapperProvider, filterMapperProvider, rpcGainConverterProvider, mockDeviceProvider);
  }

  /**
   * Every dependency is an untyped Supplier or Lazy, so the compiler cannot catch two
   * swapped arguments. Positions here must keep matching the module method's parameter order.
   */
  public static AncGainApi provideAncGainDataSource(DataSourceModule instance,
      DeviceConfig deviceConfig, Lazy unavailableApiProvider,
      Lazy ancGainDataProvider, Lazy hearingDataProvider,
      Lazy domainFilterMapperProvider, Lazy filterMapperProvider,
      Lazy rpcGainConverterProvider, Lazy mockDeviceProvider) {
    // The Lazy handles are passed to the module unchanged, so the module method decides whether
    // each dependency is resolved.
    AncGainApi api = instance.provideAncGainDataSource(deviceConfig, unavailableApiProvider, ancGainDataProvider, hearingDataProvider, domainFilterMapperProvider, filterMapperProvider, rpcGainConverterProvider, mockDeviceProvider);
    // Throws NullPointerException if the module returned null, so neither get() nor this helper
    // can return a null AncGainApi.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
