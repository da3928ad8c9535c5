/*
 * Builds the BravonixApi from an ApiFactoryModule using the device config, a scheduler provider
 * and a vendor component, with no transport component involved. create stores the three Suppliers,
 * and get() resolves them on each call. provideBravonixApi then calls the module and throws
 * NullPointerException if it returns null.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import com.rentenia.sdk.android.api.external.BravonixApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiFactoryModule_ProvideBravonixApiFactory implements Supplier {
  private final ApiFactoryModule module;

  private final Supplier deviceConfigProvider;

  private final Supplier schedulerProvider;

  // This third dependency is where the factory differs from the auto-mute and data-stream
  // factories, which take a transport component in this position.
  private final Supplier vendorComponentProvider;

  // Stores the suppliers without calling them. Nothing is resolved until get().
  private ApiFactoryModule_ProvideBravonixApiFactory(ApiFactoryModule module,
      Supplier deviceConfigProvider,
      Supplier schedulerProvider,
      Supplier vendorComponentProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.schedulerProvider = schedulerProvider;
    this.vendorComponentProvider = vendorComponentProvider;
  }

  @Override
  public BravonixApi get() {
    // No transport component or rxScope is used here. The three casts follow provideBravonixApi's
    // parameter order and throw ClassCastException if a provider of another type is wired in.
    return provideBravonixApi(module, (DeviceConfig) deviceConfigProvider.get(), (SchedulerProvider) schedulerProvider.get(), (VendorComponent) vendorComponentProvider.get());
  }

  public static ApiFactoryModule_ProvideBravonixApiFactory create(ApiFactoryModule module,
      Supplier deviceConfigProvider,
      Supplier schedulerProvider,
      Supplier vendorComponentProvider) {
    return new ApiFactoryModule_ProvideBravonixApiFactory(module, deviceConfigProvider, schedulerProvider, vendorComponentProvider);
  }

  // The vendor component is named internalComponent in this signature. get() supplies the value
  // from vendorComponentProvider.
  public static BravonixApi provideBravonixApi(ApiFactoryModule instance,
      DeviceConfig deviceConfig, SchedulerProvider schedulerProvider,
      VendorComponent internalComponent) {
    BravonixApi api = instance.provideBravonixApi(deviceConfig, schedulerProvider, internalComponent);
    // Rejects a null result, so get() never returns null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
