package com.rentenia.sdk.android.api.device.feature.di;

import Jr.a_2;

import Ur.b_2;
import Ur.h_2;

import com.rentenia.sdk.android.api.device.domain.api.DeviceIdApi;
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
    "com.rentenia.sdk.android.transport.annotation.CUSTOMRACE",
    "com.rentenia.sdk.android.transport.annotation.RPC",
    "com.rentenia.sdk.android.transport.annotation.GAIA"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceApiModule_ProvideDeviceIdApiFactory implements h_2 {
  private final DeviceApiModule module;

  private final h_2 deviceConfigProvider;

  private final h_2 unavailableProvider;

  private final h_2 mockProvider;

  private final h_2 atProvider;

  private final h_2 raceProvider;

  private final h_2 customRaceProvider;

  private final h_2 rpcProvider;

  private final h_2 gaiaProvider;

  private DeviceApiModule_ProvideDeviceIdApiFactory(DeviceApiModule module,
      h_2 deviceConfigProvider,
      h_2 unavailableProvider, h_2 mockProvider,
      h_2 atProvider, h_2 raceProvider,
      h_2 customRaceProvider, h_2 rpcProvider,
      h_2 gaiaProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.unavailableProvider = unavailableProvider;
    this.mockProvider = mockProvider;
    this.atProvider = atProvider;
    this.raceProvider = raceProvider;
    this.customRaceProvider = customRaceProvider;
    this.rpcProvider = rpcProvider;
    this.gaiaProvider = gaiaProvider;
  }

  @Override
  public DeviceIdApi get() {
    // Only deviceConfig is resolved here. The seven transport providers pass through b_2.a without
    // get(), so this call builds none of them and leaves the choice to the module.
    return provideDeviceIdApi(module, (DeviceConfig) deviceConfigProvider.get(), b_2.a(unavailableProvider), b_2.a(mockProvider), b_2.a(atProvider), b_2.a(raceProvider), b_2.a(customRaceProvider), b_2.a(rpcProvider), b_2.a(gaiaProvider));
  }

  // The eight provider parameters share one type. raceProvider and customRaceProvider sit next to
  // each other, so swapping them compiles silently and wires the wrong transport.
  public static DeviceApiModule_ProvideDeviceIdApiFactory create(DeviceApiModule module,
      h_2 deviceConfigProvider,
      h_2 unavailableProvider, h_2 mockProvider,
      h_2 atProvider, h_2 raceProvider,
      h_2 customRaceProvider, h_2 rpcProvider,
      h_2 gaiaProvider) {
    return new DeviceApiModule_ProvideDeviceIdApiFactory(module, deviceConfigProvider, unavailableProvider, mockProvider, atProvider, raceProvider, customRaceProvider, rpcProvider, gaiaProvider);
  }

  public static DeviceIdApi provideDeviceIdApi(DeviceApiModule instance,
      DeviceConfig deviceConfig, a_2 unavailableProvider, a_2 mockProvider,
      a_2 atProvider, a_2 raceProvider, a_2 customRaceProvider,
      a_2 rpcProvider, a_2 gaiaProvider) {
    DeviceIdApi api = instance.provideDeviceIdApi(deviceConfig, unavailableProvider, mockProvider, atProvider, raceProvider, customRaceProvider, rpcProvider, gaiaProvider);
    // Fully qualified because the Jr.a_2 import claims the simple name a_2. Without the prefix
    // this would resolve to Jr.a_2.
    a.a_2.y(api);
    return api;
  }
}
