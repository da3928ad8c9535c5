/*
 * Builds the LatencyApi facade by passing another LatencyApi, a scheduler provider, an optional
 * coroutine scope, an observable of plugins and the device config to
 * ThirdPartyApiModule.provideLatencyApiFacade. Unlike the Dirac and Mimi factories, nothing is
 * deferred: get resolves all five suppliers every time, so the wrapped LatencyApi exists before
 * the module runs. The static method can also be used with values that are already resolved.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.LatencyApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.RESULT")
@DaggerGenerated
public final class ThirdPartyApiModule_ProvideLatencyApiFacadeFactory implements Supplier<LatencyApi> {
  private final ThirdPartyApiModule module;

  /**
   * The input LatencyApi comes from another binding; the result of this factory is a separate
   * LatencyApi built around it.
   */
  private final Supplier<LatencyApi> latencyApiProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private final Supplier<CoroutineRxScope> rxScopeProvider;

  /**
   * The Observable is raw, so its element type is not fixed here; it is passed to the module
   * unchanged.
   */
  private final Supplier<Observable> pluginsProvider;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  private ThirdPartyApiModule_ProvideLatencyApiFacadeFactory(ThirdPartyApiModule module,
      Supplier<LatencyApi> latencyApiProvider, Supplier<SchedulerProvider> schedulerProvider,
      Supplier<CoroutineRxScope> rxScopeProvider, Supplier<Observable> pluginsProvider,
      Supplier<DeviceConfig> deviceConfigProvider) {
    this.module = module;
    this.latencyApiProvider = latencyApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.rxScopeProvider = rxScopeProvider;
    this.pluginsProvider = pluginsProvider;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  public LatencyApi get() {
    // Arguments are evaluated left to right, so the LatencyApi is fetched first and the device
    // config last. If a supplier throws, the later suppliers are not called.
    return provideLatencyApiFacade(module, latencyApiProvider.get(), schedulerProvider.get(), rxScopeProvider.get(), pluginsProvider.get(), deviceConfigProvider.get());
  }

  public static ThirdPartyApiModule_ProvideLatencyApiFacadeFactory create(
      ThirdPartyApiModule module, Supplier<LatencyApi> latencyApiProvider,
      Supplier<SchedulerProvider> schedulerProvider, Supplier<CoroutineRxScope> rxScopeProvider,
      Supplier<Observable> pluginsProvider, Supplier<DeviceConfig> deviceConfigProvider) {
    return new ThirdPartyApiModule_ProvideLatencyApiFacadeFactory(module, latencyApiProvider, schedulerProvider, rxScopeProvider, pluginsProvider, deviceConfigProvider);
  }

  /**
   * rxScope is the only parameter marked Nullable, so a null scope from its supplier is passed on
   * to the module. None of the other arguments is checked here either.
   */
  public static LatencyApi provideLatencyApiFacade(ThirdPartyApiModule instance,
      LatencyApi latencyApi, SchedulerProvider schedulerProvider,
      @Nullable CoroutineRxScope rxScope, Observable plugins, DeviceConfig deviceConfig) {
    LatencyApi api = instance.provideLatencyApiFacade(latencyApi, schedulerProvider, rxScope, plugins, deviceConfig);
    // checkNotNull turns a null facade into a NullPointerException, so callers of get never see
    // null.
    Preconditions.checkNotNull(api);
    return api;
  }
}
