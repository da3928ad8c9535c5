/*
 * Supplies FeatureRuntimeApiUnavailable instances built from a DeviceConfig and a mapper from the
 * domain DeviceFeatureType to the model-package DeviceFeatureType. create() captures the two
 * suppliers once, and every get() reads them again, so each call yields a new object. In
 * DaggerFeatureComponent this factory is read only through a DoubleCheck wrapper.
 */
package com.rentenia.sdk.android.api.feature.feature.dataSource;

import di.core.Supplier;

import com.rentenia.sdk.android.api.feature.domain.entity.DeviceFeatureType;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeatureRuntimeApiUnavailable_Factory implements Supplier<FeatureRuntimeApiUnavailable> {
  private final Supplier<DeviceConfig> deviceConfigProvider;

  // The second type argument is fully qualified because both packages declare a type named
  // DeviceFeatureType, and only the domain one is imported.
  private final Supplier<Mapper<DeviceFeatureType, com.rentenia.sdk.android.api.model.feature.DeviceFeatureType>> deviceFeatureTypeMapperProvider;

  @Override
  public FeatureRuntimeApiUnavailable get() {
    // Both suppliers are queried on each call before construction, so an exception from either
    // surfaces here and no object is built.
    return newInstance(deviceConfigProvider.get(), deviceFeatureTypeMapperProvider.get());
  }

  private FeatureRuntimeApiUnavailable_Factory(
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<Mapper<DeviceFeatureType, com.rentenia.sdk.android.api.model.feature.DeviceFeatureType>> deviceFeatureTypeMapperProvider) {
    this.deviceConfigProvider = deviceConfigProvider;
    this.deviceFeatureTypeMapperProvider = deviceFeatureTypeMapperProvider;
  }

  public static FeatureRuntimeApiUnavailable_Factory create(
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<Mapper<DeviceFeatureType, com.rentenia.sdk.android.api.model.feature.DeviceFeatureType>> deviceFeatureTypeMapperProvider) {
    return new FeatureRuntimeApiUnavailable_Factory(deviceConfigProvider, deviceFeatureTypeMapperProvider);
  }

  public static FeatureRuntimeApiUnavailable newInstance(DeviceConfig deviceConfig,
      Mapper<DeviceFeatureType, com.rentenia.sdk.android.api.model.feature.DeviceFeatureType> deviceFeatureTypeMapper) {
    return new FeatureRuntimeApiUnavailable(deviceConfig, deviceFeatureTypeMapper);
  }
}
