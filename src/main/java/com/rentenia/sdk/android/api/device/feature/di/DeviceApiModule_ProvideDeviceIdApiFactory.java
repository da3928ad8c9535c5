/*
 * Supplies the DeviceIdApi through an instance method on DeviceApiModule, giving it the device
 * configuration and seven more suppliers: unavailable, mock, at, race, customRace, rpc and gaia.
 * Only DeviceConfig is fetched and cast inside get(). The rest are wrapped with DoubleCheck.lazy,
 * so the module receives Lazy handles rather than built objects. This factory takes more suppliers
 * than the DeviceApi and CallStateApi factories, holding both raceProvider and customRaceProvider.
 * A null result is rejected.
 */
package com.rentenia.sdk.android.api.device.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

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
public final class DeviceApiModule_ProvideDeviceIdApiFactory implements Supplier {
  private final DeviceApiModule module;

  // A supplier returning something other than a DeviceConfig fails the cast in get() with
  // ClassCastException.
  private final Supplier deviceConfigProvider;

  private final Supplier unavailableProvider;

  private final Supplier mockProvider;

  private final Supplier atProvider;

  private final Supplier raceProvider;

  // Kept apart from raceProvider and passed in the slot right after it.
  private final Supplier customRaceProvider;

  private final Supplier rpcProvider;

  private final Supplier gaiaProvider;

  private DeviceApiModule_ProvideDeviceIdApiFactory(DeviceApiModule module,
      Supplier deviceConfigProvider,
      Supplier unavailableProvider, Supplier mockProvider,
      Supplier atProvider, Supplier raceProvider,
      Supplier customRaceProvider, Supplier rpcProvider,
      Supplier gaiaProvider) {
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
    // Nine arguments go in a fixed order: the module, the config, then the seven Lazy values in
    // field order. Because the Lazy values are raw, a swap among them would still compile. Nothing
    // is kept, so each call reaches the module again.
    return provideDeviceIdApi(module, (DeviceConfig) deviceConfigProvider.get(), DoubleCheck.lazy(unavailableProvider), DoubleCheck.lazy(mockProvider), DoubleCheck.lazy(atProvider), DoubleCheck.lazy(raceProvider), DoubleCheck.lazy(customRaceProvider), DoubleCheck.lazy(rpcProvider), DoubleCheck.lazy(gaiaProvider));
  }

  public static DeviceApiModule_ProvideDeviceIdApiFactory create(DeviceApiModule module,
      Supplier deviceConfigProvider,
      Supplier unavailableProvider, Supplier mockProvider,
      Supplier atProvider, Supplier raceProvider,
      Supplier customRaceProvider, Supplier rpcProvider,
      Supplier gaiaProvider) {
    return new DeviceApiModule_ProvideDeviceIdApiFactory(module, deviceConfigProvider, unavailableProvider, mockProvider, atProvider, raceProvider, customRaceProvider, rpcProvider, gaiaProvider);
  }

  public static DeviceIdApi provideDeviceIdApi(DeviceApiModule instance,
      DeviceConfig deviceConfig, Lazy unavailableProvider, Lazy mockProvider,
      Lazy atProvider, Lazy raceProvider, Lazy customRaceProvider,
      Lazy rpcProvider, Lazy gaiaProvider) {
    DeviceIdApi api = instance.provideDeviceIdApi(deviceConfig, unavailableProvider, mockProvider, atProvider, raceProvider, customRaceProvider, rpcProvider, gaiaProvider);
    // Throws NullPointerException if the module returned null.
    dagger.internal.Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
