/*
 * Provides the AT-qualified FeatureInternal, marked ApiScope in its metadata, by delegating to
 * DataSourceModule.Companion.provideAtFeatureRuntimeApi with a FeatureDataProvider, the
 * DeviceConfig and the domain-to-model DeviceFeatureType mapper. create() only stores the three
 * suppliers. Each get() reads all three, calls the module and rejects a null result. In
 * DaggerFeatureComponent the data provider is the AT request-data provider, and the result is one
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
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataSourceModule_Companion_ProvideAtFeatureRuntimeApiFactory implements Supplier<FeatureInternal> {
  private final Supplier<FeatureDataProvider> dataProvider;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  private final Supplier<Mapper<DeviceFeatureType, com.rentenia.sdk.android.api.model.feature.DeviceFeatureType>> deviceFeatureTypeMapperProvider;

  @Override
  public FeatureInternal get() {
    // All three suppliers are read eagerly on every call, left to right, so the data provider and
    // the mapper are resolved before the module runs, even if the module ignores one of them.
    return provideAtFeatureRuntimeApi(dataProvider.get(), deviceConfigProvider.get(), deviceFeatureTypeMapperProvider.get());
  }

  private DataSourceModule_Companion_ProvideAtFeatureRuntimeApiFactory(
      Supplier<FeatureDataProvider> dataProvider, Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<Mapper<DeviceFeatureType, com.rentenia.sdk.android.api.model.feature.DeviceFeatureType>> deviceFeatureTypeMapperProvider) {
    this.dataProvider = dataProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.deviceFeatureTypeMapperProvider = deviceFeatureTypeMapperProvider;
  }

  public static DataSourceModule_Companion_ProvideAtFeatureRuntimeApiFactory create(
      Supplier<FeatureDataProvider> dataProvider, Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<Mapper<DeviceFeatureType, com.rentenia.sdk.android.api.model.feature.DeviceFeatureType>> deviceFeatureTypeMapperProvider) {
    return new DataSourceModule_Companion_ProvideAtFeatureRuntimeApiFactory(dataProvider, deviceConfigProvider, deviceFeatureTypeMapperProvider);
  }

  public static FeatureInternal provideAtFeatureRuntimeApi(FeatureDataProvider dataProvider,
      DeviceConfig deviceConfig,
      Mapper<DeviceFeatureType, com.rentenia.sdk.android.api.model.feature.DeviceFeatureType> deviceFeatureTypeMapper) {
    FeatureInternal featureApi = DataSourceModule.Companion.provideAtFeatureRuntimeApi(dataProvider, deviceConfig, deviceFeatureTypeMapper);
    // checkNotNullFromProvides throws a NullPointerException if the module returned null, so
    // callers of this factory never receive null.
    Preconditions.checkNotNullFromProvides(featureApi);
    return featureApi;
  }
}
