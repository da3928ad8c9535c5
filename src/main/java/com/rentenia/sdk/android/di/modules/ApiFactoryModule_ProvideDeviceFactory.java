/*
 * Supplies a DeviceApiInternal by taking one value from each of six injected suppliers and passing
 * them, with the held ApiFactoryModule, to the module's provideDevice method. The static create
 * method builds the factory, and get() resolves the dependencies on every call. The static
 * provideDevice rejects a null result, so a caller never gets null back through this path.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.device.DeviceApiInternal;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiFactoryModule_ProvideDeviceFactory implements Supplier<DeviceApiInternal> {
  // Module whose provideDevice does the actual construction. It is final, so the same module
  // serves every get() call for the factory's lifetime.
  private final ApiFactoryModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private final Supplier<VendorComponent> vendorComponentProvider;

  private final Supplier<TransportComponent> transportComponentProvider;

  // Raw Observable supplier, which is why the class suppresses rawtypes and unchecked warnings.
  // Its value reaches the module as pluginsObservable.
  private final Supplier<Observable> pluginsProvider;

  // Its value may be null: the matching parameter is marked @Nullable, and neither get() nor
  // provideDevice checks it.
  private final Supplier<CoroutineRxScope> rxScopeProvider;

  private ApiFactoryModule_ProvideDeviceFactory(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier<SchedulerProvider> schedulerProvider,
      Supplier<VendorComponent> vendorComponentProvider,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<Observable> pluginsProvider,
      Supplier<CoroutineRxScope> rxScopeProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.schedulerProvider = schedulerProvider;
    this.vendorComponentProvider = vendorComponentProvider;
    this.transportComponentProvider = transportComponentProvider;
    this.pluginsProvider = pluginsProvider;
    this.rxScopeProvider = rxScopeProvider;
  }

  @Override
  public DeviceApiInternal get() {
    // Java evaluates arguments left to right, so the suppliers are queried in parameter order
    // before the module runs. Nothing is cached here, so each get() asks every supplier again and
    // calls the module again.
    return provideDevice(module, deviceConfigProvider.get(), schedulerProvider.get(), vendorComponentProvider.get(), transportComponentProvider.get(), pluginsProvider.get(), rxScopeProvider.get());
  }

  public static ApiFactoryModule_ProvideDeviceFactory create(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier<SchedulerProvider> schedulerProvider,
      Supplier<VendorComponent> vendorComponentProvider,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<Observable> pluginsProvider,
      Supplier<CoroutineRxScope> rxScopeProvider) {
    // The constructor is private, so this is the only way to get an instance. The suppliers are
    // stored without being called, so no dependency is resolved until get().
    return new ApiFactoryModule_ProvideDeviceFactory(module, deviceConfigProvider, schedulerProvider, vendorComponentProvider, transportComponentProvider, pluginsProvider, rxScopeProvider);
  }

  public static DeviceApiInternal provideDevice(ApiFactoryModule instance,
      DeviceConfig deviceConfig, SchedulerProvider schedulerProvider,
      VendorComponent vendorComponent, TransportComponent transportComponent,
      Observable pluginsObservable, @Nullable CoroutineRxScope rxScope) {
    DeviceApiInternal deviceApi = instance.provideDevice(deviceConfig, schedulerProvider, vendorComponent, transportComponent, pluginsObservable, rxScope);
    // Throws NullPointerException if the module returned null, so the failure happens here rather
    // than later at the caller. Going in, only rxScope is allowed to be null.
    Preconditions.checkNotNullFromProvides(deviceApi);
    return deviceApi;
  }
}
