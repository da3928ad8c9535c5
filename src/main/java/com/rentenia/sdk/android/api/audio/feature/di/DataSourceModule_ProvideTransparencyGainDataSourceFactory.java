/*
 * Supplies the TransparencyGainApi object. get() resolves the DeviceConfig straight away, wraps
 * the seven other suppliers as Lazy handles, and hands everything through the static helper to
 * DataSourceModule.provideTransparencyGainDataSource. The helper throws if the module returns
 * null. Instances come only from create(), and since the factory holds nothing but its suppliers,
 * each get() call asks the module again. Its dependency set resembles the AncGain factory's, but
 * the positions differ, so each list must be read against its own module method.
 */
package com.rentenia.sdk.android.api.audio.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.feature.api.TransparencyGainApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Preconditions;

/**
 * The qualifier name is metadata only; nothing in this class reads it.
 */
@QualifierMetadata("com.rentenia.sdk.annotation.UNAVAILABLE")
@DaggerGenerated
@ScopeMetadata
public final class DataSourceModule_ProvideTransparencyGainDataSourceFactory implements Supplier {
  /**
   * Module whose provideTransparencyGainDataSource builds the result on every get() call.
   */
  private final DataSourceModule module;

  /**
   * Fetched eagerly and cast to DeviceConfig; a supplier that yields another type makes get()
   * throw ClassCastException.
   */
  private final Supplier deviceConfigProvider;

  private final Supplier unavailableApiProvider;

  private final Supplier transparencyGainDataProvider;

  private final Supplier domainFilterMapperProvider;

  private final Supplier transparencyMapperProvider;

  /**
   * Holds the sixth position in the constructor, in get() and in the helper; all three lists must
   * keep this field after transparencyMapperProvider.
   */
  private final Supplier hearingDataProvider;

  /**
   * Like mockDeviceProvider after it, this supplier sits in the same trailing position as in the
   * AncGain factory, so these two match even though the earlier entries do not.
   */
  private final Supplier rpcGainConverterProvider;

  private final Supplier mockDeviceProvider;

  private DataSourceModule_ProvideTransparencyGainDataSourceFactory(DataSourceModule module,
      Supplier deviceConfigProvider,
      Supplier unavailableApiProvider,
      Supplier transparencyGainDataProvider,
      Supplier domainFilterMapperProvider,
      Supplier transparencyMapperProvider,
      Supplier hearingDataProvider,
      Supplier rpcGainConverterProvider,
      Supplier mockDeviceProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.unavailableApiProvider = unavailableApiProvider;
    this.transparencyGainDataProvider = transparencyGainDataProvider;
    this.domainFilterMapperProvider = domainFilterMapperProvider;
    this.transparencyMapperProvider = transparencyMapperProvider;
    this.hearingDataProvider = hearingDataProvider;
    this.rpcGainConverterProvider = rpcGainConverterProvider;
    this.mockDeviceProvider = mockDeviceProvider;
  }

  @Override
  public TransparencyGainApi get() {
    // The argument order copies the field declarations exactly; any change to the field order must
    // be made in the helper and the module method too, or the dependencies shift silently.
    return provideTransparencyGainDataSource(module, (DeviceConfig) deviceConfigProvider.get(), DoubleCheck.lazy(unavailableApiProvider), DoubleCheck.lazy(transparencyGainDataProvider), DoubleCheck.lazy(domainFilterMapperProvider), DoubleCheck.lazy(transparencyMapperProvider), DoubleCheck.lazy(hearingDataProvider), DoubleCheck.lazy(rpcGainConverterProvider), DoubleCheck.lazy(mockDeviceProvider));
  }

  public static DataSourceModule_ProvideTransparencyGainDataSourceFactory create(
      DataSourceModule module, Supplier deviceConfigProvider,
      Supplier unavailableApiProvider,
      Supplier transparencyGainDataProvider,
      Supplier domainFilterMapperProvider,
      Supplier transparencyMapperProvider,
      Supplier hearingDataProvider,
      Supplier rpcGainConverterProvider,
      Supplier mockDeviceProvider) {
    // create() makes no checks and passes its arguments to the constructor in the same order.
    return new DataSourceModule_ProvideTransparencyGainDataSourceFactory(module, deviceConfigProvider, unavailableApiProvider, transparencyGainDataProvider, domainFilterMapperProvider, transparencyMapperProvider, hearingDataProvider, rpcGainConverterProvider, mockDeviceProvider);
  }

  /**
   * Order differs from the AncGain factory: hearingData comes after the transparency mapper here,
   * not before the filter mappers. Copying argument lists between factories would mis-wire
   * silently, since all are raw Lazy.
   */
  public static TransparencyGainApi provideTransparencyGainDataSource(DataSourceModule instance,
      DeviceConfig deviceConfig, Lazy unavailableApiProvider,
      Lazy transparencyGainDataProvider, Lazy domainFilterMapperProvider,
      Lazy transparencyMapperProvider, Lazy hearingDataProvider,
      Lazy rpcGainConverterProvider, Lazy mockDeviceProvider) {
    // The Lazy handles reach the module unchanged, so the module decides which dependencies are
    // actually resolved.
    TransparencyGainApi api = instance.provideTransparencyGainDataSource(deviceConfig, unavailableApiProvider, transparencyGainDataProvider, domainFilterMapperProvider, transparencyMapperProvider, hearingDataProvider, rpcGainConverterProvider, mockDeviceProvider);
    // Throws NullPointerException when the module returns null, so callers always get a non-null
    // TransparencyGainApi.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
