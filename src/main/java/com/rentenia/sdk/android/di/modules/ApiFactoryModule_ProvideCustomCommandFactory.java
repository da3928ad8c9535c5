/*
 * Supplies a CustomCommandApi from an ApiFactoryModule using the device config, a scheduler
 * provider and a transport component. Unlike the other factories, it performs no null check. Both
 * get() and provideCustomCommand are marked @Nullable and return whatever the module gives, so
 * callers must handle a null result.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import com.rentenia.sdk.android.api.internal.CustomCommandApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiFactoryModule_ProvideCustomCommandFactory implements Supplier {
  // The module whose provideCustomCommand result is returned as is, null included.
  private final ApiFactoryModule module;

  private final Supplier deviceConfigProvider;

  private final Supplier schedulerProvider;

  private final Supplier transportComponentProvider;

  // Stores the suppliers only. None is called until get().
  private ApiFactoryModule_ProvideCustomCommandFactory(ApiFactoryModule module,
      Supplier deviceConfigProvider,
      Supplier schedulerProvider,
      Supplier transportComponentProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.schedulerProvider = schedulerProvider;
    this.transportComponentProvider = transportComponentProvider;
  }

  // @Nullable here means callers of get() must handle a null CustomCommandApi. The three suppliers
  // are still resolved and cast on every call.
  @Override
  @Nullable
  public CustomCommandApi get() {
    return provideCustomCommand(module, (DeviceConfig) deviceConfigProvider.get(), (SchedulerProvider) schedulerProvider.get(), (TransportComponent) transportComponentProvider.get());
  }

  public static ApiFactoryModule_ProvideCustomCommandFactory create(ApiFactoryModule module,
      Supplier deviceConfigProvider,
      Supplier schedulerProvider,
      Supplier transportComponentProvider) {
    return new ApiFactoryModule_ProvideCustomCommandFactory(module, deviceConfigProvider, schedulerProvider, transportComponentProvider);
  }

  @Nullable
  public static CustomCommandApi provideCustomCommand(ApiFactoryModule instance,
      DeviceConfig deviceConfig, SchedulerProvider schedulerProvider,
      TransportComponent transportComponent) {
    // Returns the module's value directly, so a null from the module reaches the caller unchanged.
    return instance.provideCustomCommand(deviceConfig, schedulerProvider, transportComponent);
  }
}
