package com.rentenia.sdk.android.api.device.feature.di;

import Jr.a_2;

import Ur.b_2;
import Ur.h_2;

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
public final class DeviceApiModule_ProvideCallStateApiFactory implements h_2 {
  private final DeviceApiModule module;

  private final h_2 deviceConfigProvider;

  private final h_2 unavailableProvider;

  private final h_2 mockProvider;

  private final h_2 atProvider;

  private final h_2 raceProvider;

  private final h_2 rpcProvider;

  private DeviceApiModule_ProvideCallStateApiFactory(DeviceApiModule module,
      h_2 deviceConfigProvider,
      h_2 unavailableProvider, h_2 mockProvider,
      h_2 atProvider, h_2 raceProvider,
      h_2 rpcProvider) {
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
    // Only deviceConfig is resolved here. The five transport providers go through b_2.a without
    // calling get(), so none of them is built by this call and the module decides which one to
    // use.
    return provideCallStateApi(module, (DeviceConfig) deviceConfigProvider.get(), b_2.a(unavailableProvider), b_2.a(mockProvider), b_2.a(atProvider), b_2.a(raceProvider), b_2.a(rpcProvider));
  }

  // All six provider parameters share one type, so order alone decides which slot each transport
  // fills.
  public static DeviceApiModule_ProvideCallStateApiFactory create(DeviceApiModule module,
      h_2 deviceConfigProvider,
      h_2 unavailableProvider, h_2 mockProvider,
      h_2 atProvider, h_2 raceProvider,
      h_2 rpcProvider) {
    return new DeviceApiModule_ProvideCallStateApiFactory(module, deviceConfigProvider, unavailableProvider, mockProvider, atProvider, raceProvider, rpcProvider);
  }

  public static CallStateApi provideCallStateApi(DeviceApiModule instance,
      DeviceConfig deviceConfig, a_2 unavailableProvider, a_2 mockProvider,
      a_2 atProvider, a_2 raceProvider, a_2 rpcProvider) {
    CallStateApi api = instance.provideCallStateApi(deviceConfig, unavailableProvider, mockProvider, atProvider, raceProvider, rpcProvider);
    // Written fully qualified because the Jr.a_2 import claims the simple name a_2. Without the
    // prefix this call would resolve to Jr.a_2.
    a.a_2.y(api);
    return api;
  }
}
