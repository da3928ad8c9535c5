/*
 * Builds an IHearingChangeDataProvider by handing off to
 * AudioDataProviderModule.provideAncHearingChangeDataProvider. Each get() resolves DeviceConfig
 * eagerly and passes the request, gaia and lorvevel suppliers as dagger.Lazy handles through the
 * static provide method. The result may be null and is returned without a check.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.domain.repository.IHearingChangeDataProvider;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"javax.inject.Named", "com.rentenia.sdk.android.transport.annotation.GAIA", "com.rentenia.sdk.android.transport.annotation.RACE"})
@DaggerGenerated
public final class AudioDataProviderModule_ProvideAncHearingChangeDataProviderFactory implements Supplier<IHearingChangeDataProvider> {
  private final AudioDataProviderModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  // Raw Supplier: the type it yields is not stated, so it is checked only in the module's method.
  private final Supplier requestDataProvider;

  private final Supplier gaiaDataProvider;

  private final Supplier lorvevelDataProvider;

  // Private; instances come only from create, and nothing is resolved at construction.
  private AudioDataProviderModule_ProvideAncHearingChangeDataProviderFactory(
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
  public IHearingChangeDataProvider get() {
    // DeviceConfig is fetched first, then the three Lazy wrappers are made. New DoubleCheck.lazy
    // calls happen on every get(), so this factory holds no cached result.
    return provideAncHearingChangeDataProvider(module, deviceConfigProvider.get(), DoubleCheck.lazy(requestDataProvider), DoubleCheck.lazy(gaiaDataProvider), DoubleCheck.lazy(lorvevelDataProvider));
  }

  public static AudioDataProviderModule_ProvideAncHearingChangeDataProviderFactory create(
      AudioDataProviderModule module, Supplier<DeviceConfig> deviceConfigProvider,
      Supplier requestDataProvider,
      Supplier gaiaDataProvider,
      Supplier lorvevelDataProvider) {
    return new AudioDataProviderModule_ProvideAncHearingChangeDataProviderFactory(module, deviceConfigProvider, requestDataProvider, gaiaDataProvider, lorvevelDataProvider);
  }

  // Returns the module's value as is, so callers of get() must handle a null.
  @Nullable
  public static IHearingChangeDataProvider provideAncHearingChangeDataProvider(
      AudioDataProviderModule instance, DeviceConfig deviceConfig,
      Lazy requestDataProvider,
      Lazy gaiaDataProvider,
      Lazy lorvevelDataProvider) {
    return instance.provideAncHearingChangeDataProvider(deviceConfig, requestDataProvider, gaiaDataProvider, lorvevelDataProvider);
  }
}
