/*
 * Supplies a nullable ITransparencyGainDataProvider by passing the module a DeviceConfig and three
 * deferred providers. get() resolves the device config at once but wraps the request, GAIA and
 * lorvevel suppliers with DoubleCheck.lazy, so the module decides which of them to call. The
 * result is returned without a null check, so null passes straight to the caller.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyGainDataProvider;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "javax.inject.Named",
    "com.rentenia.sdk.android.transport.annotation.GAIA",
    "com.rentenia.sdk.android.transport.annotation.RACE"
})
@DaggerGenerated
public final class AudioDataProviderModule_ProvideTransparencyGainDataProviderFactory implements Supplier {
  private final AudioDataProviderModule module;

  // Called on every get() and cast to DeviceConfig; it is the only dependency resolved inside
  // get().
  private final Supplier deviceConfigProvider;

  private final Supplier requestDataProvider;

  private final Supplier gaiaDataProvider;

  private final Supplier lorvevelDataProvider;

  private AudioDataProviderModule_ProvideTransparencyGainDataProviderFactory(
      AudioDataProviderModule module, Supplier deviceConfigProvider,
      Supplier requestDataProvider, Supplier gaiaDataProvider,
      Supplier lorvevelDataProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.requestDataProvider = requestDataProvider;
    this.gaiaDataProvider = gaiaDataProvider;
    this.lorvevelDataProvider = lorvevelDataProvider;
  }

  @Override
  @Nullable
  public ITransparencyGainDataProvider get() {
    // A new Lazy wrapper is built around each of the three suppliers on every get() call.
    return provideTransparencyGainDataProvider(module, (DeviceConfig) deviceConfigProvider.get(), DoubleCheck.lazy(requestDataProvider), DoubleCheck.lazy(gaiaDataProvider), DoubleCheck.lazy(lorvevelDataProvider));
  }

  public static AudioDataProviderModule_ProvideTransparencyGainDataProviderFactory create(
      AudioDataProviderModule module, Supplier deviceConfigProvider,
      Supplier requestDataProvider, Supplier gaiaDataProvider,
      Supplier lorvevelDataProvider) {
    return new AudioDataProviderModule_ProvideTransparencyGainDataProviderFactory(module, deviceConfigProvider, requestDataProvider, gaiaDataProvider, lorvevelDataProvider);
  }

  // Marked @Nullable with no Preconditions check, so callers of get() or of this method must
  // handle a null provider.
  @Nullable
  public static ITransparencyGainDataProvider provideTransparencyGainDataProvider(
      AudioDataProviderModule instance, DeviceConfig deviceConfig,
      Lazy requestDataProvider, Lazy gaiaDataProvider,
      Lazy lorvevelDataProvider) {
    return instance.provideTransparencyGainDataProvider(deviceConfig, requestDataProvider, gaiaDataProvider, lorvevelDataProvider);
  }
}
