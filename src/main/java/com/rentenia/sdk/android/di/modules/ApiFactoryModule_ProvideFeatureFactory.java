/*
 * Supplies a FeatureInternal built from device configuration, scheduler provider, vendor component
 * and transport component. get() resolves the four suppliers and passes their values to the static
 * provideFeature, which calls the held ApiFactoryModule and rejects a null result. This path
 * involves no Observable or coroutine scope.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.feature.feature.FeatureInternal;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiFactoryModule_ProvideFeatureFactory implements Supplier<FeatureInternal> {
  // Module whose provideFeature builds the object. It is held for the factory's lifetime and
  // reused on every get().
  private final ApiFactoryModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private final Supplier<VendorComponent> vendorComponentProvider;

  private final Supplier<TransportComponent> transportComponentProvider;

  private ApiFactoryModule_ProvideFeatureFactory(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier<SchedulerProvider> schedulerProvider,
      Supplier<VendorComponent> vendorComponentProvider,
      Supplier<TransportComponent> transportComponentProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.schedulerProvider = schedulerProvider;
    this.vendorComponentProvider = vendorComponentProvider;
    this.transportComponentProvider = transportComponentProvider;
  }

  @Override
  public FeatureInternal get() {
    // Order only decides when each supplier runs: config, scheduler, vendor, transport, left to
    // right. Each call resolves all four again.
    return provideFeature(module, deviceConfigProvider.get(), schedulerProvider.get(), vendorComponentProvider.get(), transportComponentProvider.get());
  }

  public static ApiFactoryModule_ProvideFeatureFactory create(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier<SchedulerProvider> schedulerProvider,
      Supplier<VendorComponent> vendorComponentProvider,
      Supplier<TransportComponent> transportComponentProvider) {
    // The private constructor makes this the single entry point. Suppliers stay unresolved until
    // get().
    return new ApiFactoryModule_ProvideFeatureFactory(module, deviceConfigProvider, schedulerProvider, vendorComponentProvider, transportComponentProvider);
  }

  // Static, so the module call can be made with values that are already resolved, without a
  // factory instance.
  public static FeatureInternal provideFeature(ApiFactoryModule instance, DeviceConfig config,
      SchedulerProvider schedulerProvider, VendorComponent vendorComponent,
      TransportComponent transportComponent) {
    FeatureInternal feature = instance.provideFeature(config, schedulerProvider, vendorComponent, transportComponent);
    // Throws NullPointerException for a null result from the module.
    Preconditions.checkNotNullFromProvides(feature);
    return feature;
  }
}
