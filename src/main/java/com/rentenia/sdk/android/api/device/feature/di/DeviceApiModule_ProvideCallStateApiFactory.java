/*
 * Supplies the CallStateApi by calling an instance method on a DeviceApiModule, passing it the
 * device configuration and five further suppliers. get() reads only the DeviceConfig from its
 * supplier. The other five are wrapped with DoubleCheck.lazy and passed on as Lazy handles, so
 * resolving any of them is left to the module method. The result must not be null.
 */
package com.rentenia.sdk.android.api.device.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.device.domain.api.CallStateApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "com.rentenia.sdk.annotation.RESULT",
    "com.rentenia.sdk.annotation.UNAVAILABLE",
    "com.rentenia.sdk.annotation.MOCK",
    "com.rentenia.sdk.android.transport.annotation.AT",
    "com.rentenia.sdk.android.transport.annotation.CUSTOMRACE",
    "com.rentenia.sdk.android.transport.annotation.RPC"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceApiModule_ProvideCallStateApiFactory implements Supplier {
  // Unlike the DataSourceModule factories, which call a static companion method, this factory
  // needs the module instance itself.
  private final DeviceApiModule module;

  // The only dependency resolved inside get(), where it is cast to DeviceConfig.
  private final Supplier deviceConfigProvider;

  private final Supplier unavailableProvider;

  private final Supplier mockProvider;

  private final Supplier atProvider;

  private final Supplier raceProvider;

  private final Supplier rpcProvider;

  private DeviceApiModule_ProvideCallStateApiFactory(DeviceApiModule module,
      Supplier deviceConfigProvider,
      Supplier unavailableProvider, Supplier mockProvider,
      Supplier atProvider, Supplier raceProvider,
      Supplier rpcProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.unavailableProvider = unavailableProvider;
    this.mockProvider = mockProvider;
    this.atProvider = atProvider;
    this.raceProvider = raceProvider;
    this.rpcProvider = rpcProvider;
  }

  @Override
  public CallStateApi get() {
    // The argument order must match the module method's parameters: config, then unavailable,
    // mock, at, race and rpc. The Lazy parameters are raw, so swapping two of them would still
    // compile.
    return provideCallStateApi(module, (DeviceConfig) deviceConfigProvider.get(), DoubleCheck.lazy(unavailableProvider), DoubleCheck.lazy(mockProvider), DoubleCheck.lazy(atProvider), DoubleCheck.lazy(raceProvider), DoubleCheck.lazy(rpcProvider));
  }

  public static DeviceApiModule_ProvideCallStateApiFactory create(DeviceApiModule module,
      Supplier deviceConfigProvider,
      Supplier unavailableProvider, Supplier mockProvider,
      Supplier atProvider, Supplier raceProvider,
      Supplier rpcProvider) {
    return new DeviceApiModule_ProvideCallStateApiFactory(module, deviceConfigProvider, unavailableProvider, mockProvider, atProvider, raceProvider, rpcProvider);
  }

  public static CallStateApi provideCallStateApi(DeviceApiModule instance,
      DeviceConfig deviceConfig, Lazy unavailableProvider, Lazy mockProvider,
      Lazy atProvider, Lazy raceProvider, Lazy rpcProvider) {
    CallStateApi api = instance.provideCallStateApi(deviceConfig, unavailableProvider, mockProvider, atProvider, raceProvider, rpcProvider);
    // Turns a null CallStateApi into a NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
