package com.rentenia.sdk.android.di.modules;

import Ur.h_2;

import com.rentenia.sdk.android.api.external.BassApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import org.jetbrains.annotations.Nullable;

import vu.p_2;

import a.a_2;

/**
 * ApiScope is metadata only. get() asks the module for a new BassApi every time.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiFactoryModule_ProvideBassFactory implements h_2 {
  private final ApiFactoryModule module;

  private final h_2 deviceConfigProvider;

  private final h_2 schedulerProvider;

  private final h_2 transportComponentProvider;

  private final h_2 pluginsProvider;

  private final h_2 rxScopeProvider;

  private ApiFactoryModule_ProvideBassFactory(ApiFactoryModule module,
      h_2 deviceConfigProvider,
      h_2 schedulerProvider,
      h_2 transportComponentProvider,
      h_2 pluginsProvider,
      h_2 rxScopeProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.schedulerProvider = schedulerProvider;
    this.transportComponentProvider = transportComponentProvider;
    this.pluginsProvider = pluginsProvider;
    this.rxScopeProvider = rxScopeProvider;
  }

  @Override
  public BassApi get() {
    // rxScopeProvider may yield null, and the cast lets null through because provideBass accepts a
    // @Nullable scope. The casts must keep provideBass's parameter order, since the raw h_2 fields
    // give no compile-time check.
    return provideBass(module, (DeviceConfig) deviceConfigProvider.get(), (SchedulerProvider) schedulerProvider.get(), (TransportComponent) transportComponentProvider.get(), (p_2) pluginsProvider.get(), (CoroutineRxScope) rxScopeProvider.get());
  }

  public static ApiFactoryModule_ProvideBassFactory create(ApiFactoryModule module,
      h_2 deviceConfigProvider,
      h_2 schedulerProvider,
      h_2 transportComponentProvider,
      h_2 pluginsProvider,
      h_2 rxScopeProvider) {
    return new ApiFactoryModule_ProvideBassFactory(module, deviceConfigProvider, schedulerProvider, transportComponentProvider, pluginsProvider, rxScopeProvider);
  }

  // Static so a component can call it directly. rxScope may be null here, but the returned api
  // goes through a_2.y before return.
  public static BassApi provideBass(ApiFactoryModule instance, DeviceConfig deviceConfig,
      SchedulerProvider schedulerProvider, TransportComponent transportComponent,
      p_2 plugins, @Nullable CoroutineRxScope rxScope) {
    BassApi api = instance.provideBass(deviceConfig, schedulerProvider, transportComponent, plugins, rxScope);
    a_2.y(api);
    return api;
  }
}
