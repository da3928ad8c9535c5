/*
 * Supplies the RESULT-qualified SystemApi by letting SystemApiModule.provideSystemApi pick among
 * four alternative SystemApi suppliers, using the DeviceConfig. The qualifier list also names
 * UNAVAILABLE, MOCK, SIMPLEBYTES and RPC. The config is resolved on every get(). Each alternative
 * is wrapped as a Lazy rather than resolved here, which leaves the choice of which implementation
 * to use entirely to the module method.
 */
package com.rentenia.sdk.android.api.system.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.system.feature.SystemApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "com.rentenia.sdk.annotation.RESULT",
    "com.rentenia.sdk.annotation.UNAVAILABLE",
    "com.rentenia.sdk.annotation.MOCK",
    "com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES",
    "com.rentenia.sdk.android.transport.annotation.RPC"
})
@DaggerGenerated
public final class SystemApiModule_ProvideSystemApiFactory implements Supplier<SystemApi> {
  private final SystemApiModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  private final Supplier<SystemApi> unavailableProvider;

  private final Supplier<SystemApi> mockProvider;

  // unavailableProvider, mockProvider, atProvider and rpcProvider all have type
  // Supplier<SystemApi>. Only their positions in the constructor, in create and in the module call
  // distinguish them, so reordering any of them compiles but silently rebinds.
  private final Supplier<SystemApi> atProvider;

  private final Supplier<SystemApi> rpcProvider;

  private SystemApiModule_ProvideSystemApiFactory(
      SystemApiModule module,
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<SystemApi> unavailableProvider,
      Supplier<SystemApi> mockProvider,
      Supplier<SystemApi> atProvider,
      Supplier<SystemApi> rpcProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.unavailableProvider = unavailableProvider;
    this.mockProvider = mockProvider;
    this.atProvider = atProvider;
    this.rpcProvider = rpcProvider;
  }

  @Override
  public SystemApi get() {
    // Only the DeviceConfig is fetched now. The four alternatives are passed as DoubleCheck.lazy
    // wrappers without calling get() on them here.
    return provideSystemApi(
        module,
        deviceConfigProvider.get(),
        DoubleCheck.lazy(unavailableProvider),
        DoubleCheck.lazy(mockProvider),
        DoubleCheck.lazy(atProvider),
        DoubleCheck.lazy(rpcProvider));
  }

  public static SystemApiModule_ProvideSystemApiFactory create(
      SystemApiModule module,
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<SystemApi> unavailableProvider,
      Supplier<SystemApi> mockProvider,
      Supplier<SystemApi> atProvider,
      Supplier<SystemApi> rpcProvider) {
    return new SystemApiModule_ProvideSystemApiFactory(
        module, deviceConfigProvider, unavailableProvider, mockProvider, atProvider, rpcProvider);
  }

  public static SystemApi provideSystemApi(
      SystemApiModule instance,
      DeviceConfig deviceConfig,
      Lazy<SystemApi> unavailableProvider,
      Lazy<SystemApi> mockProvider,
      Lazy<SystemApi> atProvider,
      Lazy<SystemApi> rpcProvider) {
    SystemApi api = instance.provideSystemApi(
        deviceConfig, unavailableProvider, mockProvider, atProvider, rpcProvider);
    // A null from the module fails with a NullPointerException here, so no null SystemApi is
    // returned.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
