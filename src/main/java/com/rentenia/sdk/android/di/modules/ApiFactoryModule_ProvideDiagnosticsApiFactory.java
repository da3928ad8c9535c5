/*
 * Supplies a DiagnosticsApi from three dependencies: the device configuration, the scheduler
 * provider and the transport component. get() takes one value from each supplier and passes them
 * to the static provideDiagnosticsApi, which delegates to the held ApiFactoryModule and refuses a
 * null result.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.DiagnosticsApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.transport.di.TransportComponent;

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
public final class ApiFactoryModule_ProvideDiagnosticsApiFactory implements Supplier<DiagnosticsApi> {
  // Module whose provideDiagnosticsApi builds the result. Unlike the device and eq factories, this
  // one feeds it no vendor component, plugin stream or coroutine scope.
  private final ApiFactoryModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private final Supplier<TransportComponent> transportComponentProvider;

  private ApiFactoryModule_ProvideDiagnosticsApiFactory(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier<SchedulerProvider> schedulerProvider,
      Supplier<TransportComponent> transportComponentProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.schedulerProvider = schedulerProvider;
    this.transportComponentProvider = transportComponentProvider;
  }

  @Override
  public DiagnosticsApi get() {
    // Each call resolves all three suppliers afresh, in argument order, and calls the module
    // again. This factory keeps no instance of its own.
    return provideDiagnosticsApi(module, deviceConfigProvider.get(), schedulerProvider.get(), transportComponentProvider.get());
  }

  public static ApiFactoryModule_ProvideDiagnosticsApiFactory create(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier<SchedulerProvider> schedulerProvider,
      Supplier<TransportComponent> transportComponentProvider) {
    return new ApiFactoryModule_ProvideDiagnosticsApiFactory(module, deviceConfigProvider, schedulerProvider, transportComponentProvider);
  }

  public static DiagnosticsApi provideDiagnosticsApi(ApiFactoryModule instance,
      DeviceConfig config, SchedulerProvider schedulerProvider,
      TransportComponent transportComponent) {
    DiagnosticsApi api = instance.provideDiagnosticsApi(config, schedulerProvider, transportComponent);
    // Throws NullPointerException when the module returns null, so callers of get() never see a
    // null DiagnosticsApi.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
