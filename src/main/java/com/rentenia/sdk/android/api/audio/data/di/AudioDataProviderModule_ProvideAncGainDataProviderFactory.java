/*
 * Builds an IAncGainDataProvider by handing off to
 * AudioDataProviderModule.provideAncGainDataProvider. Each get() resolves DeviceConfig eagerly and
 * passes the request, gaia and lorvevel suppliers as dagger.Lazy handles through the static
 * provideAncGainDataProvider. The provider returned may be null and is not checked.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.domain.repository.IAncGainDataProvider;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"javax.inject.Named", "com.rentenia.sdk.android.transport.annotation.GAIA", "com.rentenia.sdk.android.transport.annotation.RACE"})
@DaggerGenerated
public final class AudioDataProviderModule_ProvideAncGainDataProviderFactory implements Supplier<IAncGainDataProvider> {
  private final AudioDataProviderModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  // Raw Supplier: its element type is not fixed here, so it is checked only where the module uses
  // it.
  private final Supplier requestDataProvider;

  private final Supplier gaiaDataProvider;

  private final Supplier lorvevelDataProvider;

  // Private; create is the only way in, and construction stores the suppliers without calling any.
  private AudioDataProviderModule_ProvideAncGainDataProviderFactory(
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
  public IAncGainDataProvider get() {
    // DeviceConfig is fetched before the Lazy wrappers are created. Each call makes fresh
    // DoubleCheck.lazy calls and caches nothing in this factory.
    return provideAncGainDataProvider(module, deviceConfigProvider.get(), DoubleCheck.lazy(requestDataProvider), DoubleCheck.lazy(gaiaDataProvider), DoubleCheck.lazy(lorvevelDataProvider));
  }

  public static AudioDataProviderModule_ProvideAncGainDataProviderFactory create(
      AudioDataProviderModule module, Supplier<DeviceConfig> deviceConfigProvider,
      Supplier requestDataProvider,
      Supplier gaiaDataProvider,
      Supplier lorvevelDataProvider) {
    return new AudioDataProviderModule_ProvideAncGainDataProviderFactory(module, deviceConfigProvider, requestDataProvider, gaiaDataProvider, lorvevelDataProvider);
  }

  // Passes the module's result through unchanged, so a null comes back to get() as null.
  @Nullable
  public static IAncGainDataProvider provideAncGainDataProvider(AudioDataProviderModule instance,
      DeviceConfig deviceConfig, Lazy requestDataProvider,
      Lazy gaiaDataProvider,
      Lazy lorvevelDataProvider) {
    return instance.provideAncGainDataProvider(deviceConfig, requestDataProvider, gaiaDataProvider, lorvevelDataProvider);
  }
}
