/*
 * Supplies an EchoApi from the device configuration, scheduler provider and transport component,
 * the same three inputs the diagnostics factory uses. get() takes one value from each supplier and
 * passes them to the static provideEcho, which calls ApiFactoryModule.provideEcho and throws if it
 * returns null.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.EchoApi;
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
public final class ApiFactoryModule_ProvideEchoFactory implements Supplier<EchoApi> {
  private final ApiFactoryModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private final Supplier<TransportComponent> transportComponentProvider;

  private ApiFactoryModule_ProvideEchoFactory(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier<SchedulerProvider> schedulerProvider,
      Supplier<TransportComponent> transportComponentProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.schedulerProvider = schedulerProvider;
    this.transportComponentProvider = transportComponentProvider;
  }

  @Override
  public EchoApi get() {
    // No caching: each call queries the three suppliers again and builds through the module again.
    return provideEcho(module, deviceConfigProvider.get(), schedulerProvider.get(), transportComponentProvider.get());
  }

  public static ApiFactoryModule_ProvideEchoFactory create(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier<SchedulerProvider> schedulerProvider,
      Supplier<TransportComponent> transportComponentProvider) {
    // This is the only creation path, since the constructor is private. Suppliers are stored, not
    // called, so nothing is resolved before the first get().
    return new ApiFactoryModule_ProvideEchoFactory(module, deviceConfigProvider, schedulerProvider, transportComponentProvider);
  }

  public static EchoApi provideEcho(ApiFactoryModule instance, DeviceConfig config,
      SchedulerProvider schedulerProvider, TransportComponent component) {
    EchoApi api = instance.provideEcho(config, schedulerProvider, component);
    // Turns a null from the module into a NullPointerException at this point.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
