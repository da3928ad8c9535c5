/*
 * Supplies the ThirdPartyApi binding. The component builds this factory once through create, with
 * the module and five suppliers. Each get then resolves the device config, scheduler provider,
 * transport component, plugin Observable and coroutine scope, in that order, and forwards them via
 * the static provideThirdPartyApi to ApiFactoryModule.provideThirdPartyApi. The class holds no
 * result, so every get call runs the module method anew.
 */
package com.rentenia.sdk.android.di.modules;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.ThirdPartyApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.transport.di.TransportComponent;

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
public final class ApiFactoryModule_ProvideThirdPartyApiFactory implements Supplier<ThirdPartyApi> {
  private final ApiFactoryModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private final Supplier<TransportComponent> transportComponentProvider;

  /**
   * Raw Observable: whatever it emits reaches the module as pluginsExposurePresenter, with no
   * element type enforced.
   */
  private final Supplier<Observable> pluginsProvider;

  private final Supplier<CoroutineRxScope> rxScopeProvider;

  private ApiFactoryModule_ProvideThirdPartyApiFactory(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<Observable> pluginsProvider,
      Supplier<CoroutineRxScope> rxScopeProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.schedulerProvider = schedulerProvider;
    this.transportComponentProvider = transportComponentProvider;
    this.pluginsProvider = pluginsProvider;
    this.rxScopeProvider = rxScopeProvider;
  }

  @Override
  public ThirdPartyApi get() {
    // Calls get once on each supplier per call; if any of them throws, the module method is never
    // reached.
    return provideThirdPartyApi(module, deviceConfigProvider.get(), schedulerProvider.get(), transportComponentProvider.get(), pluginsProvider.get(), rxScopeProvider.get());
  }

  public static ApiFactoryModule_ProvideThirdPartyApiFactory create(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<Observable> pluginsProvider,
      Supplier<CoroutineRxScope> rxScopeProvider) {
    return new ApiFactoryModule_ProvideThirdPartyApiFactory(module, deviceConfigProvider, schedulerProvider, transportComponentProvider, pluginsProvider, rxScopeProvider);
  }

  /**
   * Static entry point for generated code that already has the resolved values, skipping the
   * stored suppliers.
   */
  public static ThirdPartyApi provideThirdPartyApi(ApiFactoryModule instance,
      DeviceConfig deviceConfig, SchedulerProvider schedulerProvider,
      TransportComponent transport, Observable pluginsExposurePresenter,
      @Nullable CoroutineRxScope rxScope) {
    ThirdPartyApi api = instance.provideThirdPartyApi(deviceConfig, schedulerProvider, transport, pluginsExposurePresenter, rxScope);
    // Rejects a null ThirdPartyApi with a NullPointerException; the arguments were not checked on
    // the way in.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
