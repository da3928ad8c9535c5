/*
 * Supplies the WearDetectionApi binding. create keeps the module with suppliers for device config,
 * scheduler provider and transport component. get resolves all three in that order and forwards
 * them through the static provideWearDetectionApi to ApiFactoryModule.provideWearDetectionApi,
 * which performs the construction. No plugin Observable or coroutine scope is passed, and no
 * result is kept, so each get call builds through the module again.
 */
package com.rentenia.sdk.android.di.modules;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.WearDetectionApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.core.Supplier;

import app.scheduling2.SchedulerProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class ApiFactoryModule_ProvideWearDetectionApiFactory implements Supplier<WearDetectionApi> {
  private final ApiFactoryModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private final Supplier<TransportComponent> transportComponentProvider;

  private ApiFactoryModule_ProvideWearDetectionApiFactory(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<TransportComponent> transportComponentProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.schedulerProvider = schedulerProvider;
    this.transportComponentProvider = transportComponentProvider;
  }

  @Override
  public WearDetectionApi get() {
    // Each supplier is read once per call; an exception from any of them prevents the module call.
    return provideWearDetectionApi(module, deviceConfigProvider.get(), schedulerProvider.get(), transportComponentProvider.get());
  }

  public static ApiFactoryModule_ProvideWearDetectionApiFactory create(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<TransportComponent> transportComponentProvider) {
    return new ApiFactoryModule_ProvideWearDetectionApiFactory(module, deviceConfigProvider, schedulerProvider, transportComponentProvider);
  }

  /**
   * Static path for generated code that already has resolved values; the inputs are forwarded
   * unchecked.
   */
  public static WearDetectionApi provideWearDetectionApi(ApiFactoryModule instance,
      DeviceConfig deviceConfig, SchedulerProvider schedulerProvider,
      TransportComponent transport) {
    WearDetectionApi api = instance.provideWearDetectionApi(deviceConfig, schedulerProvider, transport);
    // A null from the module becomes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
