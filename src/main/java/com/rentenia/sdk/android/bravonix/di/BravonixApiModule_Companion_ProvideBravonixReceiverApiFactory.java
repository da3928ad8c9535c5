/*
 * Supplies the BravonixReceiverApi that BravonixApiModule.Companion chooses from the device config
 * and three candidate receivers: the unavailable one, the mock and the Lorvevel one. On each get()
 * the device config is fetched as an instance, while the candidates are passed as Lazy handles. A
 * candidate is therefore obtained only if the module calls get() on its handle. The typed static
 * method gives the same result without going through suppliers.
 */
package com.rentenia.sdk.android.bravonix.di;

import dagger.internal.Preconditions;
import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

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
public final class BravonixApiModule_Companion_ProvideBravonixReceiverApiFactory implements Supplier {
  private final Supplier deviceConfigProvider;

  private final Supplier unavailableProvider;

  private final Supplier mockProvider;

  // Supplier of the Lorvevel-backed receiver, which is the third candidate handed to the module.
  private final Supplier lorvevelProvider;

  private BravonixApiModule_Companion_ProvideBravonixReceiverApiFactory(
      Supplier deviceConfigProvider,
      Supplier unavailableProvider,
      Supplier mockProvider, Supplier lorvevelProvider) {
    this.deviceConfigProvider = deviceConfigProvider;
    this.unavailableProvider = unavailableProvider;
    this.mockProvider = mockProvider;
    this.lorvevelProvider = lorvevelProvider;
  }

  @Override
  public BravonixReceiverApi get() {
    // Only the device config is fetched here, and the three candidates are wrapped by
    // DoubleCheck.lazy rather than fetched as instances.
    return provideBravonixReceiverApi((DeviceConfig) deviceConfigProvider.get(), DoubleCheck.lazy(unavailableProvider), DoubleCheck.lazy(mockProvider), DoubleCheck.lazy(lorvevelProvider));
  }

  public static BravonixApiModule_Companion_ProvideBravonixReceiverApiFactory create(
      Supplier deviceConfigProvider,
      Supplier unavailableProvider,
      Supplier mockProvider, Supplier lorvevelProvider) {
    return new BravonixApiModule_Companion_ProvideBravonixReceiverApiFactory(deviceConfigProvider, unavailableProvider, mockProvider, lorvevelProvider);
  }

  // These parameters use the imported Jr.a_2. The body writes a.a_2 in full because the simple
  // name Lazy is already taken by that import.
  public static BravonixReceiverApi provideBravonixReceiverApi(DeviceConfig deviceConfig,
      Lazy unavailable, Lazy mock,
      Lazy lorvevel) {
    BravonixReceiverApi api = BravonixApiModule.Companion.provideBravonixReceiverApi(deviceConfig, unavailable, mock, lorvevel);
    // If the module chooses nothing and returns null, this check throws NullPointerException
    // instead of passing null on.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
