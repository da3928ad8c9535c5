/*
 * Supplies an EqApi from six dependencies: device configuration, scheduler provider, vendor
 * component, transport component, a plugins stream and an optional coroutine scope. create stores
 * the suppliers, get() resolves them in that order, and the values go to the static provideEq.
 * provideEq delegates to the held ApiFactoryModule and rejects a null result. Only the scope may
 * be null on the way in; it carries @Nullable and nothing here checks it.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.EqApi;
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
public final class ApiFactoryModule_ProvideEqFactory implements Supplier<EqApi> {
  private final ApiFactoryModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private final Supplier<VendorComponent> vendorComponentProvider;

  private final Supplier<TransportComponent> transportComponentProvider;

  // Raw Observable supplier, the reason the class suppresses rawtypes and unchecked warnings.
  private final Supplier<Observable> pluginsProvider;

  private final Supplier<CoroutineRxScope> rxScopeProvider;

  private ApiFactoryModule_ProvideEqFactory(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier<SchedulerProvider> schedulerProvider,
      Supplier<VendorComponent> vendorComponentProvider,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<Observable> pluginsProvider, Supplier<CoroutineRxScope> rxScopeProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.schedulerProvider = schedulerProvider;
    this.vendorComponentProvider = vendorComponentProvider;
    this.transportComponentProvider = transportComponentProvider;
    this.pluginsProvider = pluginsProvider;
    this.rxScopeProvider = rxScopeProvider;
  }

  @Override
  public EqApi get() {
    // Arguments are evaluated left to right, so the scheduler supplier runs before the vendor and
    // transport suppliers. If any supplier throws, the module is never called.
    return provideEq(module, deviceConfigProvider.get(), schedulerProvider.get(), vendorComponentProvider.get(), transportComponentProvider.get(), pluginsProvider.get(), rxScopeProvider.get());
  }

  public static ApiFactoryModule_ProvideEqFactory create(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier<SchedulerProvider> schedulerProvider,
      Supplier<VendorComponent> vendorComponentProvider,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<Observable> pluginsProvider,
      Supplier<CoroutineRxScope> rxScopeProvider) {
    // Parameters are matched by position. Vendor must come before transport, and plugins before
    // the scope, to line up with the constructor.
    return new ApiFactoryModule_ProvideEqFactory(module, deviceConfigProvider, schedulerProvider, vendorComponentProvider, transportComponentProvider, pluginsProvider, rxScopeProvider);
  }

  public static EqApi provideEq(ApiFactoryModule instance, DeviceConfig config,
      SchedulerProvider schedulerProvider, VendorComponent vendorComponent,
      TransportComponent transportComponent, Observable pluginsObservable,
      @Nullable CoroutineRxScope rxScope) {
    EqApi api = instance.provideEq(config, schedulerProvider, vendorComponent, transportComponent, pluginsObservable, rxScope);
    // Throws NullPointerException if the module yields null, so get() never returns null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
