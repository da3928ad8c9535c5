/*
 * Supplies a SessionAuthApi from the device configuration, scheduler provider, a plugins stream
 * and an optional coroutine scope. It needs neither the transport nor the vendor component. get()
 * resolves the four suppliers in that order and passes them to the static provideSessionApi, which
 * delegates to the held ApiFactoryModule and turns a null result into an exception.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.SessionAuthApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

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
public final class ApiFactoryModule_ProvideSessionApiFactory implements Supplier<SessionAuthApi> {
  private final ApiFactoryModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  // Raw Observable supplier, hence the rawtypes and unchecked suppression on the class.
  private final Supplier<Observable> pluginsProvider;

  // Its value may be null; it is passed unchecked to a @Nullable parameter.
  private final Supplier<CoroutineRxScope> rxScopeProvider;

  private ApiFactoryModule_ProvideSessionApiFactory(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier<SchedulerProvider> schedulerProvider,
      Supplier<Observable> pluginsProvider, Supplier<CoroutineRxScope> rxScopeProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.schedulerProvider = schedulerProvider;
    this.pluginsProvider = pluginsProvider;
    this.rxScopeProvider = rxScopeProvider;
  }

  @Override
  public SessionAuthApi get() {
    // All four suppliers are asked again on each call, and the module is called again each time;
    // this factory caches nothing.
    return provideSessionApi(module, deviceConfigProvider.get(), schedulerProvider.get(), pluginsProvider.get(), rxScopeProvider.get());
  }

  public static ApiFactoryModule_ProvideSessionApiFactory create(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier<SchedulerProvider> schedulerProvider,
      Supplier<Observable> pluginsProvider,
      Supplier<CoroutineRxScope> rxScopeProvider) {
    return new ApiFactoryModule_ProvideSessionApiFactory(module, deviceConfigProvider, schedulerProvider, pluginsProvider, rxScopeProvider);
  }

  public static SessionAuthApi provideSessionApi(ApiFactoryModule instance,
      DeviceConfig deviceConfig, SchedulerProvider schedulerProvider,
      Observable pluginsObservable, @Nullable CoroutineRxScope rxScope) {
    SessionAuthApi api = instance.provideSessionApi(deviceConfig, schedulerProvider, pluginsObservable, rxScope);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
