/*
 * Builds a UiComponent through ApiFactoryModule from six dependencies: device config, scheduler
 * provider, vendor component, transport component, a plugin Observable and an optional coroutine
 * scope. create stores the module with one supplier per dependency. Each get resolves all six in
 * that order and forwards them via the static provideUiComponent, which rejects a null component.
 * The factory keeps no result, so each get call invokes the module method again.
 */
package com.rentenia.sdk.android.di.modules;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.ui.feature.di.UiComponent;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.Preconditions;

import calrelix.CoroutineRxScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.core.Supplier;

import app.scheduling2.SchedulerProvider;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class ApiFactoryModule_ProvideUiComponentFactory implements Supplier<UiComponent> {
  private final ApiFactoryModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private final Supplier<VendorComponent> vendorComponentProvider;

  private final Supplier<TransportComponent> transportComponentProvider;

  /**
   * Raw Observable type, so nothing here constrains what reaches the module as
   * pluginsExposurePresenter.
   */
  private final Supplier<Observable> pluginsProvider;

  private final Supplier<CoroutineRxScope> rxScopeProvider;

  private ApiFactoryModule_ProvideUiComponentFactory(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<SchedulerProvider> schedulerProvider,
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
  public UiComponent get() {
    // Arguments are evaluated left to right, so the six suppliers are queried in field order, each
    // once. An exception from any of them ends the call before the module is invoked.
    return provideUiComponent(module, deviceConfigProvider.get(), schedulerProvider.get(), vendorComponentProvider.get(), transportComponentProvider.get(), pluginsProvider.get(), rxScopeProvider.get());
  }

  public static ApiFactoryModule_ProvideUiComponentFactory create(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<VendorComponent> vendorComponentProvider,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<Observable> pluginsProvider,
      Supplier<CoroutineRxScope> rxScopeProvider) {
    return new ApiFactoryModule_ProvideUiComponentFactory(module, deviceConfigProvider, schedulerProvider, vendorComponentProvider, transportComponentProvider, pluginsProvider, rxScopeProvider);
  }

  /**
   * Static so generated code can pass already-resolved values straight to the module; no argument
   * is null-checked here.
   */
  public static UiComponent provideUiComponent(ApiFactoryModule instance,
      DeviceConfig deviceConfig, SchedulerProvider schedulerProvider,
      VendorComponent vendorComponent, TransportComponent transportComponent,
      Observable pluginsExposurePresenter, @Nullable CoroutineRxScope rxScope) {
    UiComponent component = instance.provideUiComponent(deviceConfig, schedulerProvider, vendorComponent, transportComponent, pluginsExposurePresenter, rxScope);
    // A null component from the module fails here with NullPointerException rather than reaching a
    // caller.
    Preconditions.checkNotNullFromProvides(component);
    return component;
  }
}
