/*
 * Supplies the RESULT-qualified SoundIconApi by letting SystemApiModule.provideSoundIconApi choose
 * among three alternatives, using the DeviceConfig. The alternatives are the UNAVAILABLE, MOCK and
 * RPC bindings. The device config is resolved on each get(). Each alternative supplier is handed
 * over as a Lazy wrapper instead of having get() called on it here, so the selection logic stays
 * in the module.
 */
package com.rentenia.sdk.android.api.system.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.system.feature.SoundIconApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "com.rentenia.sdk.annotation.RESULT",
    "com.rentenia.sdk.annotation.UNAVAILABLE",
    "com.rentenia.sdk.annotation.MOCK",
    "com.rentenia.sdk.android.transport.annotation.RPC"
})
@DaggerGenerated
public final class SystemApiModule_ProvideSoundIconApiFactory implements Supplier<SoundIconApi> {
  private final SystemApiModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  // All three alternative suppliers share the type Supplier<SoundIconApi>. Their position in the
  // constructor, in create and in the module call is all that tells them apart, so swapping two
  // arguments would compile but bind the wrong implementation.
  private final Supplier<SoundIconApi> unavailableProvider;

  private final Supplier<SoundIconApi> mockProvider;

  private final Supplier<SoundIconApi> rpcProvider;

  private SystemApiModule_ProvideSoundIconApiFactory(
      SystemApiModule module,
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<SoundIconApi> unavailableProvider,
      Supplier<SoundIconApi> mockProvider,
      Supplier<SoundIconApi> rpcProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.unavailableProvider = unavailableProvider;
    this.mockProvider = mockProvider;
    this.rpcProvider = rpcProvider;
  }

  @Override
  public SoundIconApi get() {
    // deviceConfigProvider.get() runs immediately. The alternatives go through DoubleCheck.lazy,
    // so their suppliers are not called by this method.
    return provideSoundIconApi(
        module,
        deviceConfigProvider.get(),
        DoubleCheck.lazy(unavailableProvider),
        DoubleCheck.lazy(mockProvider),
        DoubleCheck.lazy(rpcProvider));
  }

  public static SystemApiModule_ProvideSoundIconApiFactory create(
      SystemApiModule module,
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<SoundIconApi> unavailableProvider,
      Supplier<SoundIconApi> mockProvider,
      Supplier<SoundIconApi> rpcProvider) {
    return new SystemApiModule_ProvideSoundIconApiFactory(
        module, deviceConfigProvider, unavailableProvider, mockProvider, rpcProvider);
  }

  public static SoundIconApi provideSoundIconApi(
      SystemApiModule instance,
      DeviceConfig deviceConfig,
      Lazy<SoundIconApi> unavailableProvider,
      Lazy<SoundIconApi> mockProvider,
      Lazy<SoundIconApi> rpcProvider) {
    SoundIconApi api = instance.provideSoundIconApi(
        deviceConfig, unavailableProvider, mockProvider, rpcProvider);
    // Throws a NullPointerException when the module's choice is null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
