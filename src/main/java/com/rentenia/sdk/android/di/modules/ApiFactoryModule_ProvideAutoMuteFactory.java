/*
 * Builds the AutoMuteApi from an ApiFactoryModule using three dependencies: the device config, a
 * scheduler provider and a transport component. create stores the Suppliers, and get() resolves
 * and casts each one. provideAutoMute then calls the module and throws NullPointerException if it
 * returns null. Nothing is cached between get() calls.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import com.rentenia.sdk.android.api.external.AutoMuteApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiFactoryModule_ProvideAutoMuteFactory implements Supplier {
  // The module instance used by all get() calls. It is not null-checked, so a null module fails
  // with NullPointerException inside provideAutoMute.
  private final ApiFactoryModule module;

  private final Supplier deviceConfigProvider;

  private final Supplier schedulerProvider;

  private final Supplier transportComponentProvider;

  // Stores references only. No supplier is called until get().
  private ApiFactoryModule_ProvideAutoMuteFactory(ApiFactoryModule module,
      Supplier deviceConfigProvider,
      Supplier schedulerProvider,
      Supplier transportComponentProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.schedulerProvider = schedulerProvider;
    this.transportComponentProvider = transportComponentProvider;
  }

  @Override
  public AutoMuteApi get() {
    // All providers share the raw Supplier type, so a swapped wiring compiles and fails only here, at
    // the cast. The cast order must match provideAutoMute's parameters.
    return provideAutoMute(module, (DeviceConfig) deviceConfigProvider.get(), (SchedulerProvider) schedulerProvider.get(), (TransportComponent) transportComponentProvider.get());
  }

  public static ApiFactoryModule_ProvideAutoMuteFactory create(ApiFactoryModule module,
      Supplier deviceConfigProvider,
      Supplier schedulerProvider,
      Supplier transportComponentProvider) {
    return new ApiFactoryModule_ProvideAutoMuteFactory(module, deviceConfigProvider, schedulerProvider, transportComponentProvider);
  }

  // Static, so a caller holding resolved values can skip the Suppliers. get() is one such caller,
  // and this method is where the null check happens.
  public static AutoMuteApi provideAutoMute(ApiFactoryModule instance, DeviceConfig deviceConfig,
      SchedulerProvider schedulerProvider, TransportComponent transportComponent) {
    AutoMuteApi api = instance.provideAutoMute(deviceConfig, schedulerProvider, transportComponent);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
