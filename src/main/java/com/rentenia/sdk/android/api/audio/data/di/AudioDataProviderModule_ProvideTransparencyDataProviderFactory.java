/*
 * Asks the module for an ITransparencyDataProvider, given the DeviceConfig and three Lazy sources:
 * request, GAIA and lorvevel. get reads DeviceConfig eagerly and wraps the other three suppliers
 * with DoubleCheck.lazy, so only a handle the module actually calls is resolved. Unlike the other
 * factories in this package, no null check is made, and a null from the module reaches the caller
 * of get.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyDataProvider;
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
public final class AudioDataProviderModule_ProvideTransparencyDataProviderFactory implements Supplier<ITransparencyDataProvider> {
  private final AudioDataProviderModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  // This and the two suppliers below are wrapped on each get. The factory never calls their get
  // itself, so each is resolved only if the module uses its handle.
  private final Supplier<?> requestDataProvider;

  private final Supplier<?> gaiaDataProvider;

  private final Supplier<?> lorvevelDataProvider;

  private AudioDataProviderModule_ProvideTransparencyDataProviderFactory(
      AudioDataProviderModule module, Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<?> requestDataProvider, Supplier<?> gaiaDataProvider,
      Supplier<?> lorvevelDataProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.requestDataProvider = requestDataProvider;
    this.gaiaDataProvider = gaiaDataProvider;
    this.lorvevelDataProvider = lorvevelDataProvider;
  }

  @Override
  @Nullable
  public ITransparencyDataProvider get() {
    // Both get and the static method are @Nullable, so callers must handle a null provider.
    return provideTransparencyDataProvider(module, deviceConfigProvider.get(), DoubleCheck.lazy(requestDataProvider), DoubleCheck.lazy(gaiaDataProvider), DoubleCheck.lazy(lorvevelDataProvider));
  }

  public static AudioDataProviderModule_ProvideTransparencyDataProviderFactory create(
      AudioDataProviderModule module, Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<?> requestDataProvider, Supplier<?> gaiaDataProvider,
      Supplier<?> lorvevelDataProvider) {
    return new AudioDataProviderModule_ProvideTransparencyDataProviderFactory(module, deviceConfigProvider, requestDataProvider, gaiaDataProvider, lorvevelDataProvider);
  }

  @Nullable
  public static ITransparencyDataProvider provideTransparencyDataProvider(
      AudioDataProviderModule instance, DeviceConfig deviceConfig, Lazy requestDataProvider,
      Lazy gaiaDataProvider, Lazy lorvevelDataProvider) {
    // Returned without Preconditions.checkNotNull, so a null from the module passes straight
    // through.
    return instance.provideTransparencyDataProvider(deviceConfig, requestDataProvider, gaiaDataProvider, lorvevelDataProvider);
  }
}
