/*
 * Supplies the DeviceApi by calling provideDeviceApi on a DeviceApiModule instance with the device
 * configuration and six more suppliers. get() resolves only the DeviceConfig itself. The
 * unavailable, mock, at, lorvevel, rpc and gaia suppliers are each wrapped with DoubleCheck.lazy
 * and passed as Lazy values. The static provideDeviceApi is the one path into the module, and it
 * rejects a null result.
 */
package com.rentenia.sdk.android.api.device.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.device.domain.api.DeviceApi;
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
    "com.rentenia.sdk.android.transport.annotation.RACE",
    "com.rentenia.sdk.android.transport.annotation.RPC",
    "com.rentenia.sdk.android.transport.annotation.GAIA"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceApiModule_ProvideDeviceApiFactory implements Supplier {
  private final DeviceApiModule module;

  private final Supplier deviceConfigProvider;

  private final Supplier unavailableProvider;

  private final Supplier mockProvider;

  private final Supplier atProvider;

  // Fills the fifth Lazy argument, between atProvider and rpcProvider.
  private final Supplier lorvevelProvider;

  private final Supplier rpcProvider;

  private final Supplier gaiaProvider;

  // Private; instances come from create, whose eight parameters arrive in the same order as here.
  private DeviceApiModule_ProvideDeviceApiFactory(DeviceApiModule module,
      Supplier deviceConfigProvider,
      Supplier unavailableProvider, Supplier mockProvider,
      Supplier atProvider, Supplier lorvevelProvider,
      Supplier rpcProvider, Supplier gaiaProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.unavailableProvider = unavailableProvider;
    this.mockProvider = mockProvider;
    this.atProvider = atProvider;
    this.lorvevelProvider = lorvevelProvider;
    this.rpcProvider = rpcProvider;
    this.gaiaProvider = gaiaProvider;
  }

  @Override
  public DeviceApi get() {
    // All six Lazy arguments are raw, so the compiler cannot catch two of them being swapped;
    // their order must follow the module method's parameters. This class stores no result, so each
    // get() call goes back to the module.
    return provideDeviceApi(module, (DeviceConfig) deviceConfigProvider.get(), DoubleCheck.lazy(unavailableProvider), DoubleCheck.lazy(mockProvider), DoubleCheck.lazy(atProvider), DoubleCheck.lazy(lorvevelProvider), DoubleCheck.lazy(rpcProvider), DoubleCheck.lazy(gaiaProvider));
  }

  public static DeviceApiModule_ProvideDeviceApiFactory create(DeviceApiModule module,
      Supplier deviceConfigProvider,
      Supplier unavailableProvider, Supplier mockProvider,
      Supplier atProvider, Supplier lorvevelProvider,
      Supplier rpcProvider, Supplier gaiaProvider) {
    return new DeviceApiModule_ProvideDeviceApiFactory(module, deviceConfigProvider, unavailableProvider, mockProvider, atProvider, lorvevelProvider, rpcProvider, gaiaProvider);
  }

  public static DeviceApi provideDeviceApi(DeviceApiModule instance, DeviceConfig deviceConfig,
      Lazy unavailableProvider, Lazy mockProvider, Lazy atProvider,
      Lazy lorvevelProvider, Lazy rpcProvider, Lazy gaiaProvider) {
    DeviceApi api = instance.provideDeviceApi(deviceConfig, unavailableProvider, mockProvider, atProvider, lorvevelProvider, rpcProvider, gaiaProvider);
    // A null DeviceApi from the module throws NullPointerException here.
    dagger.internal.Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
