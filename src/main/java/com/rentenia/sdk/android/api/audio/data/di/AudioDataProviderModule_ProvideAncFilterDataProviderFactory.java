/*
 * Builds an IAncFilterDataProvider for injection by handing off to
 * AudioDataProviderModule.provideAncFilterDataProvider. Each get() resolves the DeviceConfig at
 * once, passes the request, gaia and lorvevel suppliers on as dagger.Lazy handles, and goes
 * through the static provideAncFilterDataProvider, which callers that already hold these values
 * can use directly. The result may be null and is passed back unchecked.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.domain.repository.IAncFilterDataProvider;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"javax.inject.Named", "com.rentenia.sdk.android.transport.annotation.GAIA", "com.rentenia.sdk.android.transport.annotation.RACE"})
@DaggerGenerated
public final class AudioDataProviderModule_ProvideAncFilterDataProviderFactory implements Supplier<IAncFilterDataProvider> {
   private final AudioDataProviderModule module;

   private final Supplier<DeviceConfig> deviceConfigProvider;

   // Raw Supplier: the element type is not stated here, so whatever the module expects is checked
   // only where it uses the value.
   private final Supplier requestDataProvider;

   private final Supplier gaiaDataProvider;

   private final Supplier lorvevelDataProvider;

   // Private so that instances come only from create; it stores the suppliers and calls none of
   // them.
   private AudioDataProviderModule_ProvideAncFilterDataProviderFactory(
      AudioDataProviderModule module, Supplier<DeviceConfig> deviceConfigProvider,
      Supplier requestDataProvider,
      Supplier gaiaDataProvider,
      Supplier lorvevelDataProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.requestDataProvider = requestDataProvider;
    this.gaiaDataProvider = gaiaDataProvider;
    this.lorvevelDataProvider = lorvevelDataProvider;
  }

  @Override
  @Nullable
  public IAncFilterDataProvider get() {
    // By Java's left-to-right argument order, DeviceConfig is fetched before the three Lazy
    // wrappers are made. Each call makes new DoubleCheck.lazy calls, so this factory keeps no
    // result between calls.
    return provideAncFilterDataProvider(module, deviceConfigProvider.get(), DoubleCheck.lazy(requestDataProvider), DoubleCheck.lazy(gaiaDataProvider), DoubleCheck.lazy(lorvevelDataProvider));
  }

  public static AudioDataProviderModule_ProvideAncFilterDataProviderFactory create(
      AudioDataProviderModule module, Supplier<DeviceConfig> deviceConfigProvider,
      Supplier requestDataProvider,
      Supplier gaiaDataProvider,
      Supplier lorvevelDataProvider) {
    return new AudioDataProviderModule_ProvideAncFilterDataProviderFactory(module, deviceConfigProvider, requestDataProvider, gaiaDataProvider, lorvevelDataProvider);
  }

  // Returns whatever the module returns, null included; unlike the request factories, no
  // Preconditions check is applied.
  @Nullable
  public static IAncFilterDataProvider provideAncFilterDataProvider(AudioDataProviderModule instance,
      DeviceConfig deviceConfig,
      Lazy requestDataProvider,
      Lazy gaiaDataProvider,
      Lazy lorvevelDataProvider) {
    return instance.provideAncFilterDataProvider(deviceConfig, requestDataProvider, gaiaDataProvider, lorvevelDataProvider);
  }
}
