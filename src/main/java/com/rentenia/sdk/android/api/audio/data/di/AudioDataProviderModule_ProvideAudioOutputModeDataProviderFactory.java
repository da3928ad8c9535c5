/*
 * Builds a non-null IAudioOutputModeDataProvider by handing off to
 * AudioDataProviderModule.provideAudioOutputModeDataProvider. Each get() resolves DeviceConfig
 * eagerly, passes the proto transport and request suppliers as dagger.Lazy handles through the
 * static provide method, and that method rejects a null result.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.domain.repository.IAudioOutputModeDataProvider;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Preconditions;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"com.rentenia.sdk.android.transport.annotation.RPC", "com.rentenia.sdk.android.transport.annotation.PROTOBUF"})
@DaggerGenerated
public final class AudioDataProviderModule_ProvideAudioOutputModeDataProviderFactory implements Supplier<IAudioOutputModeDataProvider> {
  private final AudioDataProviderModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  // Both suppliers are raw, so their element types are checked only inside the module method.
  private final Supplier protoTransportProvider;

  private final Supplier requestProvider;

  private AudioDataProviderModule_ProvideAudioOutputModeDataProviderFactory(
      AudioDataProviderModule module, Supplier<DeviceConfig> deviceConfigProvider,
      Supplier protoTransportProvider,
      Supplier requestProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.protoTransportProvider = protoTransportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public IAudioOutputModeDataProvider get() {
    // DeviceConfig is fetched before the two Lazy wrappers are made. Each call makes new
    // DoubleCheck.lazy calls, so this factory caches nothing.
    return provideAudioOutputModeDataProvider(module, deviceConfigProvider.get(), DoubleCheck.lazy(protoTransportProvider), DoubleCheck.lazy(requestProvider));
  }

  public static AudioDataProviderModule_ProvideAudioOutputModeDataProviderFactory create(
      AudioDataProviderModule module, Supplier<DeviceConfig> deviceConfigProvider,
      Supplier protoTransportProvider,
      Supplier requestProvider) {
    return new AudioDataProviderModule_ProvideAudioOutputModeDataProviderFactory(module, deviceConfigProvider, protoTransportProvider, requestProvider);
  }

  public static IAudioOutputModeDataProvider provideAudioOutputModeDataProvider(
      AudioDataProviderModule instance, DeviceConfig deviceConfig,
      Lazy protoTransportProvider,
      Lazy requestProvider) {
    IAudioOutputModeDataProvider provider = instance.provideAudioOutputModeDataProvider(deviceConfig, protoTransportProvider, requestProvider);
    // Throws NullPointerException if the module returned null, which keeps get() non-null.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
