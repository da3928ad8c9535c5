/*
 * Provides the RPC-qualified FeatureInternal, marked ApiScope in its metadata, by delegating to
 * DataSourceModule.Companion.provideRpcFeatureRuntimeApi with a FeatureDataProvider, the
 * DeviceConfig and the domain-to-model DeviceFeatureType mapper. create() only stores the three
 * suppliers. Each get() reads all three, calls the module and rejects a null result. In
 * DaggerFeatureComponent the data provider is the RPC request-data provider, and the result is one
 * of the candidates offered to the runtime-API selector.
 */
package com.rentenia.sdk.android.api.feature.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.feature.domain.entity.DeviceFeatureType;
import com.rentenia.sdk.android.api.feature.domain.repository.FeatureDataProvider;
import com.rentenia.sdk.android.api.feature.feature.FeatureInternal;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataSourceModule_Companion_ProvideRpcFeatureRuntimeApiFactory implements Supplier<FeatureInternal> {
  private final Supplier<FeatureDataProvider> dataProvider;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  private final Supplier<Mapper<DeviceFeatureType, com.rentenia.sdk.android.api.model.feature.DeviceFeatureType>> deviceFeatureTypeMapperProvider;

  @Override
  public FeatureInternal get() {
    // All three suppliers are read on every call, left to right, so the RPC data provider, and
    // with it the RPC transport it depends on, is resolved before the module runs.
    return provideRpcFeatureRuntimeApi(dataProvider.get(), deviceConfigProvider.get(), deviceFeatureTypeMapperProvider.get());
  }

  private DataSourceModule_Companion_ProvideRpcFeatureRuntimeApiFactory(
      Supplier<FeatureDataProvider> dataProvider, Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<Mapper<DeviceFeatureType, com.rentenia.sdk.android.api.model.feature.DeviceFeatureType>> deviceFeatureTypeMapperProvider) {
    this.dataProvider = dataProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.deviceFeatureTypeMapperProvider = deviceFeatureTypeMapperProvider;
  }

  public static DataSourceModule_Companion_ProvideRpcFeatureRuntimeApiFactory create(
      Supplier<FeatureDataProvider> dataProvider, Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<Mapper<DeviceFeatureType, com.rentenia.sdk.android.api.model.feature.DeviceFeatureType>> deviceFeatureTypeMapperProvider) {
    return new DataSourceModule_Companion_ProvideRpcFeatureRuntimeApiFactory(dataProvider, deviceConfigProvider, deviceFeatureTypeMapperProvider);
  }

  public static FeatureInternal provideRpcFeatureRuntimeApi(FeatureDataProvider dataProvider,
      DeviceConfig deviceConfig,
      Mapper<DeviceFeatureType, com.rentenia.sdk.android.api.model.feature.DeviceFeatureType> deviceFeatureTypeMapper) {
    FeatureInternal featureApi = DataSourceModule.Companion.provideRpcFeatureRuntimeApi(dataProvider, deviceConfig, deviceFeatureTypeMapper);
    // A null return from the module becomes a NullPointerException here instead of reaching the
    // runtime-API selector.
    Preconditions.checkNotNullFromProvides(featureApi);
    return featureApi;
  }
}
