/*
 * Builds the AncFilterApi data source from two resolved values and eight Lazy handles. On each
 * get() only the DeviceConfig and the FilterIdAttribute are read from their suppliers. The
 * unavailable API, the three data suppliers, the two filter-state mappers, the filter converter
 * and the mock device are wrapped with DoubleCheck.lazy, so none of them is fetched here. The
 * static proxy forwards all ten values to DataSourceModule.provideAncFilterDataSource and rejects
 * a null result.
 */
package com.rentenia.sdk.android.api.audio.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.feature.api.AncFilterApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

/**
 * Two qualifier strings are listed, UNAVAILABLE and Named; as metadata they do not change what
 * this class does, and it caches no AncFilterApi.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.rentenia.sdk.annotation.UNAVAILABLE",
    "javax.inject.Named"
})
@DaggerGenerated
public final class DataSourceModule_ProvideAncFilterDataSourceFactory implements Supplier<AncFilterApi> {
  private final DataSourceModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  // Raw Supplier fields yield unchecked values, so each must line up by position with the module's
  // parameters; the compiler cannot catch a swap between them.
  private final Supplier unavailableApiProvider;

  private final Supplier ancFilterDataProvider;

  private final Supplier ancDataProvider;

  private final Supplier hearingDataProvider;

  private final Supplier domainFilterStateMapperProvider;

  private final Supplier filterStateMapperProvider;

  private final Supplier filterConverterProvider;

  // The only typed supplier besides the config; its value is read eagerly in get() and may be
  // null, which the proxy's @Nullable allows.
  private final Supplier<FilterIdAttribute> ancFilterIdAttributeProvider;

  private final Supplier mockDeviceProvider;

  private DataSourceModule_ProvideAncFilterDataSourceFactory(
      DataSourceModule module,
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier unavailableApiProvider,
      Supplier ancFilterDataProvider,
      Supplier ancDataProvider,
      Supplier hearingDataProvider,
      Supplier domainFilterStateMapperProvider,
      Supplier filterStateMapperProvider,
      Supplier filterConverterProvider,
      Supplier<FilterIdAttribute> ancFilterIdAttributeProvider,
      Supplier mockDeviceProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.unavailableApiProvider = unavailableApiProvider;
    this.ancFilterDataProvider = ancFilterDataProvider;
    this.ancDataProvider = ancDataProvider;
    this.hearingDataProvider = hearingDataProvider;
    this.domainFilterStateMapperProvider = domainFilterStateMapperProvider;
    this.filterStateMapperProvider = filterStateMapperProvider;
    this.filterConverterProvider = filterConverterProvider;
    this.ancFilterIdAttributeProvider = ancFilterIdAttributeProvider;
    this.mockDeviceProvider = mockDeviceProvider;
  }

  // Argument nine is the resolved filter-id attribute, placed between the filter converter and the
  // mock device; this order must match the proxy's positional parameters.
  @Override
  public AncFilterApi get() {
    return provideAncFilterDataSource(
        module,
        deviceConfigProvider.get(),
        DoubleCheck.lazy(unavailableApiProvider),
        DoubleCheck.lazy(ancFilterDataProvider),
        DoubleCheck.lazy(ancDataProvider),
        DoubleCheck.lazy(hearingDataProvider),
        DoubleCheck.lazy(domainFilterStateMapperProvider),
        DoubleCheck.lazy(filterStateMapperProvider),
        DoubleCheck.lazy(filterConverterProvider),
        ancFilterIdAttributeProvider.get(),
        DoubleCheck.lazy(mockDeviceProvider));
  }

  // create is the public entry point and passes all eleven arguments to the private constructor
  // unchanged.
  public static DataSourceModule_ProvideAncFilterDataSourceFactory create(
      DataSourceModule module,
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier unavailableApiProvider,
      Supplier ancFilterDataProvider,
      Supplier ancDataProvider,
      Supplier hearingDataProvider,
      Supplier domainFilterStateMapperProvider,
      Supplier filterStateMapperProvider,
      Supplier filterConverterProvider,
      Supplier<FilterIdAttribute> ancFilterIdAttributeProvider,
      Supplier mockDeviceProvider) {
    return new DataSourceModule_ProvideAncFilterDataSourceFactory(
        module,
        deviceConfigProvider,
        unavailableApiProvider,
        ancFilterDataProvider,
        ancDataProvider,
        hearingDataProvider,
        domainFilterStateMapperProvider,
        filterStateMapperProvider,
        filterConverterProvider,
        ancFilterIdAttributeProvider,
        mockDeviceProvider);
  }

  /** Proxies {@link DataSourceModule#provideAncFilterDataSource(DeviceConfig, Lazy, Lazy, Lazy, Lazy, Lazy, Lazy, Lazy, FilterIdAttribute, Lazy)}. */
  public static AncFilterApi provideAncFilterDataSource(
      DataSourceModule instance,
      DeviceConfig deviceConfig,
      Lazy unavailableApi,
      Lazy ancFilterApiMsdkDataApi,
      Lazy ancApiMsdkDataApi,
      Lazy hearingChangeApiMsdkDataApi,
      Lazy msdkFilterToDomainFilterMapper,
      Lazy msdkFilterStateMapper,
      Lazy gaiaGainFilterValueConverter,
      @Nullable FilterIdAttribute ancFilterIdAttribute,
      Lazy mockDeviceApi) {
    // Field names differ from parameter names: domainFilterStateMapperProvider becomes
    // msdkFilterToDomainFilterMapper, filterStateMapperProvider becomes msdkFilterStateMapper and
    // filterConverterProvider becomes gaiaGainFilterValueConverter, while the positions stay
    // aligned.
    AncFilterApi ancFilterApi =
        instance.provideAncFilterDataSource(
            deviceConfig,
            unavailableApi,
            ancFilterApiMsdkDataApi,
            ancApiMsdkDataApi,
            hearingChangeApiMsdkDataApi,
            msdkFilterToDomainFilterMapper,
            msdkFilterStateMapper,
            gaiaGainFilterValueConverter,
            ancFilterIdAttribute,
            mockDeviceApi);
    // Only the returned AncFilterApi is null-checked; a null ancFilterIdAttribute goes through
    // untouched.
    Preconditions.checkNotNull(ancFilterApi);
    return ancFilterApi;
  }
}
