/*
 * Builds a MimiApi by passing the device config and five deferred candidate MimiApi sources to
 * ThirdPartyApiModule.provideMimiApi. get resolves only the device config right away. The
 * unavailable, mock, at, race and rpc suppliers are each wrapped in a Lazy handle, so a source is
 * built only when the module calls get on its handle. For example, if the module reads just the
 * rpc handle, the other four suppliers are never called during that get.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.MimiApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "com.rentenia.sdk.annotation.RESULT",
    "com.rentenia.sdk.annotation.UNAVAILABLE",
    "com.rentenia.sdk.annotation.MOCK",
    "com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES",
    "com.rentenia.sdk.android.transport.annotation.RACE",
    "com.rentenia.sdk.android.transport.annotation.RPC"
})
@DaggerGenerated
public final class ThirdPartyApiModule_ProvideMimiApiFactory implements Supplier<MimiApi> {
  private final ThirdPartyApiModule module;

  // Only this supplier is called directly on every get call, so the device config is always
  // available when the module decides what to do.
  private final Supplier<DeviceConfig> deviceConfigProvider;

  // This raw supplier and the four below it are never called by the factory itself; they reach the
  // module only as Lazy handles.
  private final Supplier unavailableProvider;

  private final Supplier mockProvider;

  private final Supplier atProvider;

  private final Supplier raceProvider;

  private final Supplier rpcProvider;

  private ThirdPartyApiModule_ProvideMimiApiFactory(ThirdPartyApiModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier unavailableProvider,
      Supplier mockProvider, Supplier atProvider,
      Supplier raceProvider, Supplier rpcProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.unavailableProvider = unavailableProvider;
    this.mockProvider = mockProvider;
    this.atProvider = atProvider;
    this.raceProvider = raceProvider;
    this.rpcProvider = rpcProvider;
  }

  @Override
  public MimiApi get() {
    // The Lazy handles are created per get call, so deferral and any caching inside a handle hold
    // only for that call.
    return provideMimiApi(module, deviceConfigProvider.get(), DoubleCheck.lazy(unavailableProvider), DoubleCheck.lazy(mockProvider), DoubleCheck.lazy(atProvider), DoubleCheck.lazy(raceProvider), DoubleCheck.lazy(rpcProvider));
  }

  public static ThirdPartyApiModule_ProvideMimiApiFactory create(ThirdPartyApiModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier unavailableProvider,
      Supplier mockProvider, Supplier atProvider,
      Supplier raceProvider, Supplier rpcProvider) {
    return new ThirdPartyApiModule_ProvideMimiApiFactory(module, deviceConfigProvider, unavailableProvider, mockProvider, atProvider, raceProvider, rpcProvider);
  }

  // The five Lazy parameters are raw, so nothing here checks which MimiApi each handle yields; the
  // module has to keep the sources apart by position.
  public static MimiApi provideMimiApi(ThirdPartyApiModule instance, DeviceConfig deviceConfig,
      Lazy unavailableProvider, Lazy mockProvider, Lazy atProvider,
      Lazy raceProvider, Lazy rpcProvider) {
    MimiApi api = instance.provideMimiApi(deviceConfig, unavailableProvider, mockProvider, atProvider, raceProvider, rpcProvider);
    // A null result from the module throws a NullPointerException rather than being returned.
    Preconditions.checkNotNull(api);
    return api;
  }
}
