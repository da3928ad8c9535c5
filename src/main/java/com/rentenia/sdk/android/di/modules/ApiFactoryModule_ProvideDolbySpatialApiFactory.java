/*
 * Supplies a DolbySpatialApi built from the device configuration, the scheduler provider, a
 * connection state stream and the transport component. get() resolves the four suppliers and hands
 * their values, with the held module, to the static provideDolbySpatialApi. That method delegates
 * to ApiFactoryModule.provideDolbySpatialApi and rejects a null result. The raw Observable
 * parameter is why unchecked and rawtypes warnings are suppressed.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.DolbySpatialApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import io.reactivex.rxjava3.core.Observable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiFactoryModule_ProvideDolbySpatialApiFactory implements Supplier<DolbySpatialApi> {
  // Held for every get() call. provideDolbySpatialApi takes the module as an explicit argument, so
  // the static method can also be called without a factory instance.
  private final ApiFactoryModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  // This supplier is typed only as Observable, so any Observable supplier fits and the compiler
  // cannot tell a connection state stream from another one.
  private final Supplier<Observable> connectionStateObservableProvider;

  private final Supplier<TransportComponent> transportComponentProvider;

  private ApiFactoryModule_ProvideDolbySpatialApiFactory(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier<SchedulerProvider> schedulerProvider,
      Supplier<Observable> connectionStateObservableProvider,
      Supplier<TransportComponent> transportComponentProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.schedulerProvider = schedulerProvider;
    this.connectionStateObservableProvider = connectionStateObservableProvider;
    this.transportComponentProvider = transportComponentProvider;
  }

  @Override
  public DolbySpatialApi get() {
    // Suppliers are called left to right in the order the module expects: config, scheduler,
    // connection state, transport. A supplier that throws stops the call before the module is
    // reached.
    return provideDolbySpatialApi(module, deviceConfigProvider.get(), schedulerProvider.get(), connectionStateObservableProvider.get(), transportComponentProvider.get());
  }

  public static ApiFactoryModule_ProvideDolbySpatialApiFactory create(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier<SchedulerProvider> schedulerProvider,
      Supplier<Observable> connectionStateObservableProvider,
      Supplier<TransportComponent> transportComponentProvider) {
    // Positional arguments must follow the constructor order, with the connection state supplier
    // third, between the scheduler and transport suppliers.
    return new ApiFactoryModule_ProvideDolbySpatialApiFactory(module, deviceConfigProvider, schedulerProvider, connectionStateObservableProvider, transportComponentProvider);
  }

  public static DolbySpatialApi provideDolbySpatialApi(ApiFactoryModule instance,
      DeviceConfig config, SchedulerProvider schedulerProvider,
      Observable connectionStateObservable,
      TransportComponent component) {
    DolbySpatialApi api = instance.provideDolbySpatialApi(config, schedulerProvider, connectionStateObservable, component);
    // Throws NullPointerException if the module returned null. The incoming arguments themselves
    // are not checked here.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
