/*
 * Supplies FeatureRuntimeMockDataSource instances that depend only on the DeviceConfig. get()
 * reads the captured supplier each time and constructs a new data source, and newInstance builds
 * one directly from a config the caller already holds.
 */
package com.rentenia.sdk.android.api.feature.feature.dataSource;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;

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
public final class FeatureRuntimeMockDataSource_Factory implements Supplier<FeatureRuntimeMockDataSource> {
  private final Supplier<DeviceConfig> deviceConfigProvider;

  @Override
  public FeatureRuntimeMockDataSource get() {
    // No caching happens here; in DaggerFeatureComponent any sharing comes from the DoubleCheck
    // wrapper placed around this factory.
    return newInstance(deviceConfigProvider.get());
  }

  private FeatureRuntimeMockDataSource_Factory(Supplier<DeviceConfig> deviceConfigProvider) {
    this.deviceConfigProvider = deviceConfigProvider;
  }

  public static FeatureRuntimeMockDataSource_Factory create(
      Supplier<DeviceConfig> deviceConfigProvider) {
    return new FeatureRuntimeMockDataSource_Factory(deviceConfigProvider);
  }

  public static FeatureRuntimeMockDataSource newInstance(DeviceConfig deviceConfig) {
    return new FeatureRuntimeMockDataSource(deviceConfig);
  }
}
