/*
 * Builds a DiracApi by passing the device config and two deferred candidate APIs to
 * ThirdPartyApiModule.provideDiracApi. On each get call the device config is resolved at once. The
 * two other suppliers are only wrapped in Lazy handles, so an API behind a handle is built only
 * when the module calls get on that handle.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.DiracApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "com.rentenia.sdk.annotation.RESULT",
    "com.rentenia.sdk.annotation.UNAVAILABLE",
    "com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES"
})
@DaggerGenerated
public final class ThirdPartyApiModule_ProvideDiracApiFactory implements Supplier<DiracApi> {
  private final ThirdPartyApiModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  // Raw supplier; this factory only wraps it and never calls it itself, and the same holds for
  // atProvider.
  private final Supplier unavailableProvider;

  private final Supplier atProvider;

  private ThirdPartyApiModule_ProvideDiracApiFactory(ThirdPartyApiModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier unavailableProvider,
      Supplier atProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.unavailableProvider = unavailableProvider;
    this.atProvider = atProvider;
  }

  @Override
  public DiracApi get() {
    // DoubleCheck.lazy is applied on every get call, so the deferral and any caching inside a
    // handle hold for that single call only.
    return provideDiracApi(module, deviceConfigProvider.get(), DoubleCheck.lazy(unavailableProvider), DoubleCheck.lazy(atProvider));
  }

  public static ThirdPartyApiModule_ProvideDiracApiFactory create(ThirdPartyApiModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier unavailableProvider,
      Supplier atProvider) {
    return new ThirdPartyApiModule_ProvideDiracApiFactory(module, deviceConfigProvider, unavailableProvider, atProvider);
  }

  // The Lazy parameters are raw, so nothing here fixes what type each handle yields; the module
  // must know this.
  public static DiracApi provideDiracApi(ThirdPartyApiModule instance,
      DeviceConfig deviceConfig, Lazy unavailableProvider, Lazy atProvider) {
    DiracApi api = instance.provideDiracApi(deviceConfig, unavailableProvider, atProvider);
    // A null result from the module is rejected with a NullPointerException.
    Preconditions.checkNotNull(api);
    return api;
  }
}
