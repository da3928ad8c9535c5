package com.rentenia.sdk.android.di.modules;

import Ur.h_2;

import com.rentenia.sdk.android.api.external.AutoMuteApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import a.a_2;

/**
 * ApiScope is metadata only. Each get() call builds a new AutoMuteApi through the module.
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
public final class ApiFactoryModule_ProvideAutoMuteFactory implements h_2 {
  private final ApiFactoryModule module;

  private final h_2 deviceConfigProvider;

  private final h_2 schedulerProvider;

  private final h_2 transportComponentProvider;

  private ApiFactoryModule_ProvideAutoMuteFactory(ApiFactoryModule module,
      h_2 deviceConfigProvider,
      h_2 schedulerProvider,
      h_2 transportComponentProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.schedulerProvider = schedulerProvider;
    this.transportComponentProvider = transportComponentProvider;
  }

  @Override
  public AutoMuteApi get() {
    // All providers share the raw h_2 type, so a swapped wiring compiles and fails only here, at
    // the cast. The cast order must match provideAutoMute's parameters.
    return provideAutoMute(module, (DeviceConfig) deviceConfigProvider.get(), (SchedulerProvider) schedulerProvider.get(), (TransportComponent) transportComponentProvider.get());
  }

  public static ApiFactoryModule_ProvideAutoMuteFactory create(ApiFactoryModule module,
      h_2 deviceConfigProvider,
      h_2 schedulerProvider,
      h_2 transportComponentProvider) {
    return new ApiFactoryModule_ProvideAutoMuteFactory(module, deviceConfigProvider, schedulerProvider, transportComponentProvider);
  }

  // Static so it can be called without a factory. The result goes through a_2.y before it is
  // returned.
  public static AutoMuteApi provideAutoMute(ApiFactoryModule instance, DeviceConfig deviceConfig,
      SchedulerProvider schedulerProvider, TransportComponent transportComponent) {
    AutoMuteApi api = instance.provideAutoMute(deviceConfig, schedulerProvider, transportComponent);
    a_2.y(api);
    return api;
  }
}
