package com.rentenia.sdk.android.api.audio.feature.di;

import provision.ApiProvider;

import inject.ApiProviders;
import di.core.Supplier;

import checks.ProvisionChecks;

import com.rentenia.sdk.android.api.audio.feature.api.AncFilterApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

/**
 * Unscoped, so each get() asks the module for a new AncFilterApi. Both qualifiers are listed
 * because inputs are bound under UNAVAILABLE and under a Named key.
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

  // Seven of these suppliers are raw types. The compiler cannot tell them apart, so argument order
  // alone decides which dependency lands where.
  private final Supplier unavailableApiProvider;

  private final Supplier ancFilterDataProvider;

  private final Supplier ancDataProvider;

  private final Supplier hearingDataProvider;

  private final Supplier domainFilterStateMapperProvider;

  private final Supplier filterStateMapperProvider;

  private final Supplier filterConverterProvider;

  // This is the one typed dependency besides the device config. It is resolved directly instead of
  // being wrapped.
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

  @Override
  public AncFilterApi get() {
    // deviceConfig and ancFilterIdAttribute are fetched on every call. The remaining seven are
    // wrapped unresolved. The filter id may be null, as the proxy's nullable parameter shows.
    return provideAncFilterDataSource(
        module,
        deviceConfigProvider.get(),
        ApiProviders.of(unavailableApiProvider),
        ApiProviders.of(ancFilterDataProvider),
        ApiProviders.of(ancDataProvider),
        ApiProviders.of(hearingDataProvider),
        ApiProviders.of(domainFilterStateMapperProvider),
        ApiProviders.of(filterStateMapperProvider),
        ApiProviders.of(filterConverterProvider),
        ancFilterIdAttributeProvider.get(),
        ApiProviders.of(mockDeviceProvider));
  }

  // Eleven positional arguments with seven raw suppliers among them. Reordering compiles silently
  // and misroutes dependencies.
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

  /** Proxies {@link DataSourceModule#provideAncFilterDataSource(DeviceConfig, ApiProvider, ApiProvider, ApiProvider, ApiProvider, ApiProvider, ApiProvider, ApiProvider, FilterIdAttribute, ApiProvider)}. */
  public static AncFilterApi provideAncFilterDataSource(
      DataSourceModule instance,
      DeviceConfig deviceConfig,
      ApiProvider unavailableApi,
      ApiProvider ancFilterApiMsdkDataApi,
      ApiProvider ancApiMsdkDataApi,
      ApiProvider hearingChangeApiMsdkDataApi,
      ApiProvider msdkFilterToDomainFilterMapper,
      ApiProvider msdkFilterStateMapper,
      ApiProvider gaiaGainFilterValueConverter,
      @Nullable FilterIdAttribute ancFilterIdAttribute,
      ApiProvider mockDeviceApi) {
    // Renamed on the way through: ancFilterDataProvider becomes ancFilterApiMsdkDataApi,
    // domainFilterStateMapperProvider becomes msdkFilterToDomainFilterMapper,
    // filterStateMapperProvider becomes msdkFilterStateMapper and filterConverterProvider becomes
    // gaiaGainFilterValueConverter.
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
    // Only the AncFilterApi is checked. A null ancFilterIdAttribute is passed to the module as is.
    ProvisionChecks.checkNotNull(ancFilterApi);
    return ancFilterApi;
  }
}
