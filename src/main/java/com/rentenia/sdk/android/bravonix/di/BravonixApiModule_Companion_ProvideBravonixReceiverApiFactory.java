package com.rentenia.sdk.android.bravonix.di;

import Jr.a_2;

import Ur.b_2;
import Ur.h_2;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.bravonix.BravonixReceiverApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "com.rentenia.sdk.annotation.RESULT",
    "com.rentenia.sdk.annotation.UNAVAILABLE",
    "com.rentenia.sdk.annotation.MOCK",
    "javax.inject.Named"
})
@DaggerGenerated
public final class BravonixApiModule_Companion_ProvideBravonixReceiverApiFactory implements h_2 {
  private final h_2 deviceConfigProvider;

  private final h_2 unavailableProvider;

  private final h_2 mockProvider;

  private final h_2 lorvevelProvider;

  private BravonixApiModule_Companion_ProvideBravonixReceiverApiFactory(
      h_2 deviceConfigProvider,
      h_2 unavailableProvider,
      h_2 mockProvider, h_2 lorvevelProvider) {
    this.deviceConfigProvider = deviceConfigProvider;
    this.unavailableProvider = unavailableProvider;
    this.mockProvider = mockProvider;
    this.lorvevelProvider = lorvevelProvider;
  }

  @Override
  public BravonixReceiverApi get() {
    // Only the device config is resolved here. The three receivers are passed through b_2.a, and
    // their get() is not called on this line.
    return provideBravonixReceiverApi((DeviceConfig) deviceConfigProvider.get(), b_2.a(unavailableProvider), b_2.a(mockProvider), b_2.a(lorvevelProvider));
  }

  public static BravonixApiModule_Companion_ProvideBravonixReceiverApiFactory create(
      h_2 deviceConfigProvider,
      h_2 unavailableProvider,
      h_2 mockProvider, h_2 lorvevelProvider) {
    return new BravonixApiModule_Companion_ProvideBravonixReceiverApiFactory(deviceConfigProvider, unavailableProvider, mockProvider, lorvevelProvider);
  }

  // These parameters use the imported Jr.a_2. The body writes a.a_2 in full because the simple
  // name a_2 is already taken by that import.
  public static BravonixReceiverApi provideBravonixReceiverApi(DeviceConfig deviceConfig,
      a_2 unavailable, a_2 mock,
      a_2 lorvevel) {
    BravonixReceiverApi api = BravonixApiModule.Companion.provideBravonixReceiverApi(deviceConfig, unavailable, mock, lorvevel);
    a.a_2.y(api);
    return api;
  }
}
