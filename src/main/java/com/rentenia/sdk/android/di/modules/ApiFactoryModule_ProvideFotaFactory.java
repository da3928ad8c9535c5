/*
 * Supplies a FotaApi from the widest set of inputs among these factories: device configuration,
 * vendor and transport components, a DeviceApiInternal, the scheduler provider, a connection state
 * stream, an Android Context, a plugins stream and an optional coroutine scope. get() resolves all
 * nine suppliers and passes the values, with the held ApiFactoryModule, to the static provideFota.
 * That method delegates to the module and rejects a null result. Because a DeviceApiInternal is
 * one of the inputs, building a FotaApi also resolves whatever the device API supplier produces.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import android.content.Context;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.device.DeviceApiInternal;
import com.rentenia.sdk.android.api.external.FotaApi;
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
public final class ApiFactoryModule_ProvideFotaFactory implements Supplier<FotaApi> {
  private final ApiFactoryModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  private final Supplier<VendorComponent> vendorComponentProvider;

  private final Supplier<TransportComponent> transportComponentProvider;

  // Resolved along with the other suppliers on each get(), before the module is called. Its value
  // is passed to the module as lazyDeviceApi.
  private final Supplier<DeviceApiInternal> deviceApiProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  // Same type as pluginsProvider, since both are plain Observable suppliers. Swapping them in
  // create() or the constructor still compiles but feeds the wrong stream.
  private final Supplier<Observable> connectionStateProvider;

  // Supplies the Context that is handed to the module as applicationContext.
  private final Supplier<Context> contextProvider;

  private final Supplier<Observable> pluginsProvider;

  private final Supplier<CoroutineRxScope> rxScopeProvider;

  private ApiFactoryModule_ProvideFotaFactory(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<VendorComponent> vendorComponentProvider,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<DeviceApiInternal> deviceApiProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<Observable> connectionStateProvider,
      Supplier<Context> contextProvider, Supplier<Observable> pluginsProvider,
      Supplier<CoroutineRxScope> rxScopeProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.vendorComponentProvider = vendorComponentProvider;
    this.transportComponentProvider = transportComponentProvider;
    this.deviceApiProvider = deviceApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.connectionStateProvider = connectionStateProvider;
    this.contextProvider = contextProvider;
    this.pluginsProvider = pluginsProvider;
    this.rxScopeProvider = rxScopeProvider;
  }

  @Override
  public FotaApi get() {
    // Here the scheduler supplier comes after the device API supplier, whereas in the other
    // factories it follows the configuration. Arguments are positional, so this order has to match
    // provideFota's parameter list.
    return provideFota(module, deviceConfigProvider.get(), vendorComponentProvider.get(), transportComponentProvider.get(), deviceApiProvider.get(), schedulerProvider.get(), connectionStateProvider.get(), contextProvider.get(), pluginsProvider.get(), rxScopeProvider.get());
  }

  public static ApiFactoryModule_ProvideFotaFactory create(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<VendorComponent> vendorComponentProvider,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<DeviceApiInternal> deviceApiProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<Observable> connectionStateProvider,
      Supplier<Context> contextProvider, Supplier<Observable> pluginsProvider,
      Supplier<CoroutineRxScope> rxScopeProvider) {
    // Positions follow the constructor: connection state sixth, Context seventh, plugins eighth,
    // scope last.
    return new ApiFactoryModule_ProvideFotaFactory(module, deviceConfigProvider, vendorComponentProvider, transportComponentProvider, deviceApiProvider, schedulerProvider, connectionStateProvider, contextProvider, pluginsProvider, rxScopeProvider);
  }

  public static FotaApi provideFota(ApiFactoryModule instance, DeviceConfig deviceConfig,
      VendorComponent vendorComponent, TransportComponent transportComponent,
      DeviceApiInternal lazyDeviceApi, SchedulerProvider schedulerProvider,
      Observable connectionStateObservable, Context applicationContext,
      Observable pluginsObservable, @Nullable CoroutineRxScope rxScope) {
    FotaApi api = instance.provideFota(deviceConfig, vendorComponent, transportComponent, lazyDeviceApi, schedulerProvider, connectionStateObservable, applicationContext, pluginsObservable, rxScope);
    // Throws NullPointerException if the module returns null. rxScope is the only argument marked
    // @Nullable, and none of the arguments is checked before the call.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
