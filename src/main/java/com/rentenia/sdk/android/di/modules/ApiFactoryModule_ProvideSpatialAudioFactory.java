/*
 * Supplies the SpatialAudioApi binding. The component calls create once with the module and five
 * suppliers, then calls get whenever it needs the API. get resolves one value from each supplier
 * and passes them through the static provideSpatialAudio to ApiFactoryModule.provideSpatialAudio,
 * which does the actual construction. Nothing is cached here, so every get call runs the module
 * method again.
 */
package com.rentenia.sdk.android.di.modules;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.SpatialAudioApi;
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
public final class ApiFactoryModule_ProvideSpatialAudioFactory implements Supplier<SpatialAudioApi> {
  private final ApiFactoryModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private final Supplier<TransportComponent> transportComponentProvider;

  /**
   * Declared with the raw Observable type, so no element type is enforced on what the module
   * receives.
   */
  private final Supplier<Observable> pluginsProvider;

  private final Supplier<CoroutineRxScope> rxScopeProvider;

  private ApiFactoryModule_ProvideSpatialAudioFactory(ApiFactoryModule module,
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
  public SpatialAudioApi get() {
    // Java evaluates the arguments left to right, so the suppliers are queried in field order,
    // once each per call.
    return provideSpatialAudio(module, deviceConfigProvider.get(), schedulerProvider.get(), transportComponentProvider.get(), pluginsProvider.get(), rxScopeProvider.get());
  }

  public static ApiFactoryModule_ProvideSpatialAudioFactory create(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<Observable> pluginsProvider,
      Supplier<CoroutineRxScope> rxScopeProvider) {
    return new ApiFactoryModule_ProvideSpatialAudioFactory(module, deviceConfigProvider, schedulerProvider, transportComponentProvider, pluginsProvider, rxScopeProvider);
  }

  /**
   * Lets generated code that already holds resolved values call the module without going through
   * the supplier fields.
   */
  public static SpatialAudioApi provideSpatialAudio(ApiFactoryModule instance,
      DeviceConfig deviceConfig, SchedulerProvider schedulerProvider,
      TransportComponent transport, Observable pluginsExposurePresenter,
      @Nullable CoroutineRxScope rxScope) {
    SpatialAudioApi api = instance.provideSpatialAudio(deviceConfig, schedulerProvider, transport, pluginsExposurePresenter, rxScope);
    // A null from the module throws NullPointerException here; the inputs themselves are never
    // checked.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
