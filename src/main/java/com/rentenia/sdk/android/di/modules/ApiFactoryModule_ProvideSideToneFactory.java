/*
 * Supplies a SideToneApi from the device configuration, scheduler provider, transport component, a
 * plugins stream and an optional coroutine scope. create stores the five suppliers without calling
 * them. get() resolves them in that order and hands the values, with the held ApiFactoryModule, to
 * the static provideSideTone. That method delegates to the module and throws NullPointerException
 * on a null result, so only the scope argument may be null and the return value never is.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.SideToneApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.transport.di.TransportComponent;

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
public final class ApiFactoryModule_ProvideSideToneFactory implements Supplier<SideToneApi> {
  private final ApiFactoryModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private final Supplier<TransportComponent> transportComponentProvider;

  // Raw Observable, which is why rawtypes and unchecked warnings are suppressed for the class.
  private final Supplier<Observable> pluginsProvider;

  private final Supplier<CoroutineRxScope> rxScopeProvider;

  private ApiFactoryModule_ProvideSideToneFactory(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier<SchedulerProvider> schedulerProvider,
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
  public SideToneApi get() {
    // Arguments are evaluated left to right, so a throwing supplier stops the call before later
    // suppliers or the module run. Every call repeats all five lookups.
    return provideSideTone(module, deviceConfigProvider.get(), schedulerProvider.get(), transportComponentProvider.get(), pluginsProvider.get(), rxScopeProvider.get());
  }

  public static ApiFactoryModule_ProvideSideToneFactory create(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier<SchedulerProvider> schedulerProvider,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<Observable> pluginsProvider,
      Supplier<CoroutineRxScope> rxScopeProvider) {
    // This is the only way to build an instance, as the constructor is private. Arguments are
    // matched by position.
    return new ApiFactoryModule_ProvideSideToneFactory(module, deviceConfigProvider, schedulerProvider, transportComponentProvider, pluginsProvider, rxScopeProvider);
  }

  public static SideToneApi provideSideTone(ApiFactoryModule instance, DeviceConfig config,
      SchedulerProvider schedulerProvider, TransportComponent component,
      Observable pluginsObservable, @Nullable CoroutineRxScope rxScope) {
    SideToneApi api = instance.provideSideTone(config, schedulerProvider, component, pluginsObservable, rxScope);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
