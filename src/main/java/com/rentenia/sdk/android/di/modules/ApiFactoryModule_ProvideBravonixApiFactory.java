package com.rentenia.sdk.android.di.modules;

import Ur.h_2;

import com.rentenia.sdk.android.api.external.BravonixApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import a.a_2;

/**
 * ApiScope is metadata only. get() calls the module each time and keeps nothing.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiFactoryModule_ProvideBravonixApiFactory implements h_2 {
  private final ApiFactoryModule module;

  private final h_2 deviceConfigProvider;

  private final h_2 schedulerProvider;

  private final h_2 vendorComponentProvider;

  private ApiFactoryModule_ProvideBravonixApiFactory(ApiFactoryModule module,
      h_2 deviceConfigProvider,
      h_2 schedulerProvider,
      h_2 vendorComponentProvider) {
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
      h_2 deviceConfigProvider,
      h_2 schedulerProvider,
      h_2 vendorComponentProvider) {
    return new ApiFactoryModule_ProvideBravonixApiFactory(module, deviceConfigProvider, schedulerProvider, vendorComponentProvider);
  }

  // Static entry point that needs no factory instance. The module's result goes through a_2.y
  // before it is returned.
  public static BravonixApi provideBravonixApi(ApiFactoryModule instance,
      DeviceConfig deviceConfig, SchedulerProvider schedulerProvider,
      VendorComponent internalComponent) {
    BravonixApi api = instance.provideBravonixApi(deviceConfig, schedulerProvider, internalComponent);
    a_2.y(api);
    return api;
  }
}
