package com.rentenia.sdk.android.api.device.feature.di;

import Jr.a_2;

import Ur.b_2;
import Ur.h_2;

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
public final class DeviceApiModule_ProvideDeviceApiFactory implements h_2 {
  private final DeviceApiModule module;

  private final h_2 deviceConfigProvider;

  private final h_2 unavailableProvider;

  private final h_2 mockProvider;

  private final h_2 atProvider;

  private final h_2 lorvevelProvider;

  private final h_2 rpcProvider;

  private final h_2 gaiaProvider;

  private DeviceApiModule_ProvideDeviceApiFactory(DeviceApiModule module,
      h_2 deviceConfigProvider,
      h_2 unavailableProvider, h_2 mockProvider,
      h_2 atProvider, h_2 lorvevelProvider,
      h_2 rpcProvider, h_2 gaiaProvider) {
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
    // deviceConfig is resolved immediately, while the six transport providers are passed through
    // b_2.a rather than by calling get(). No transport is built by this call, and the module picks
    // which one to use.
    return provideDeviceApi(module, (DeviceConfig) deviceConfigProvider.get(), b_2.a(unavailableProvider), b_2.a(mockProvider), b_2.a(atProvider), b_2.a(lorvevelProvider), b_2.a(rpcProvider), b_2.a(gaiaProvider));
  }

  // All seven provider parameters share one type, so transposing any two still compiles. The order
  // must match the constructor and provideDeviceApi.
  public static DeviceApiModule_ProvideDeviceApiFactory create(DeviceApiModule module,
      h_2 deviceConfigProvider,
      h_2 unavailableProvider, h_2 mockProvider,
      h_2 atProvider, h_2 lorvevelProvider,
      h_2 rpcProvider, h_2 gaiaProvider) {
    return new DeviceApiModule_ProvideDeviceApiFactory(module, deviceConfigProvider, unavailableProvider, mockProvider, atProvider, lorvevelProvider, rpcProvider, gaiaProvider);
  }

  public static DeviceApi provideDeviceApi(DeviceApiModule instance, DeviceConfig deviceConfig,
      a_2 unavailableProvider, a_2 mockProvider, a_2 atProvider,
      a_2 lorvevelProvider, a_2 rpcProvider, a_2 gaiaProvider) {
    DeviceApi api = instance.provideDeviceApi(deviceConfig, unavailableProvider, mockProvider, atProvider, lorvevelProvider, rpcProvider, gaiaProvider);
    // Written fully qualified because the Jr.a_2 import takes the simple name a_2. Dropping the
    // prefix would resolve to Jr.a_2.
    a.a_2.y(api);
    return api;
  }
}
