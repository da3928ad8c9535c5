/*
 * Builds the VoiceComponent through ApiFactoryModule from the device config, scheduler provider,
 * transport component, a plugin Observable, a DataChainApi and an optional coroutine scope. create
 * captures the module with one supplier per dependency. get resolves them in that order and
 * forwards them through the static provideVoiceComponent, which throws if the module returns null.
 * No component is kept, so every get call asks the module again.
 */
package com.rentenia.sdk.android.di.modules;

import com.rentenia.sdk.android.api.external.DataChainApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.voice.feature.di.VoiceComponent;
import com.rentenia.sdk.android.transport.di.TransportComponent;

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
public final class ApiFactoryModule_ProvideVoiceComponentFactory implements Supplier<VoiceComponent> {
  private final ApiFactoryModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private final Supplier<TransportComponent> transportComponentProvider;

  /**
   * Raw Observable, handed to the module as pluginsExposurePresenter with no element type
   * enforced.
   */
  private final Supplier<Observable> pluginsProvider;

  /**
   * Read on each get like the others, so building the voice component requires a DataChainApi to
   * be resolved first.
   */
  private final Supplier<DataChainApi> dataChainApiProvider;

  private final Supplier<CoroutineRxScope> rxScopeProvider;

  private ApiFactoryModule_ProvideVoiceComponentFactory(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<Observable> pluginsProvider,
      Supplier<DataChainApi> dataChainApiProvider,
      Supplier<CoroutineRxScope> rxScopeProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.schedulerProvider = schedulerProvider;
    this.transportComponentProvider = transportComponentProvider;
    this.pluginsProvider = pluginsProvider;
    this.dataChainApiProvider = dataChainApiProvider;
    this.rxScopeProvider = rxScopeProvider;
  }

  @Override
  public VoiceComponent get() {
    // Six supplier reads per call, left to right; if one throws, the call stops before the module
    // runs.
    return provideVoiceComponent(module, deviceConfigProvider.get(), schedulerProvider.get(), transportComponentProvider.get(), pluginsProvider.get(), dataChainApiProvider.get(), rxScopeProvider.get());
  }

  public static ApiFactoryModule_ProvideVoiceComponentFactory create(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<Observable> pluginsProvider,
      Supplier<DataChainApi> dataChainApiProvider,
      Supplier<CoroutineRxScope> rxScopeProvider) {
    return new ApiFactoryModule_ProvideVoiceComponentFactory(module, deviceConfigProvider, schedulerProvider, transportComponentProvider, pluginsProvider, dataChainApiProvider, rxScopeProvider);
  }

  /**
   * Usable by generated code that holds resolved values; only the returned component is checked,
   * none of the six inputs.
   */
  public static VoiceComponent provideVoiceComponent(ApiFactoryModule instance,
      DeviceConfig deviceConfig, SchedulerProvider schedulerProvider,
      TransportComponent transport, Observable pluginsExposurePresenter,
      DataChainApi dataChainApi, @Nullable CoroutineRxScope rxScope) {
    VoiceComponent component = instance.provideVoiceComponent(deviceConfig, schedulerProvider, transport, pluginsExposurePresenter, dataChainApi, rxScope);
    // Converts a null module result into a NullPointerException.
    Preconditions.checkNotNullFromProvides(component);
    return component;
  }
}
