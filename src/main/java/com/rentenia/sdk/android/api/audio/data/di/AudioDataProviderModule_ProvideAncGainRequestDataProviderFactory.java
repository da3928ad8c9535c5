/*
 * Builds a non-null IAncGainDataProvider by handing off to
 * AudioDataProviderModule.provideAncGainRequestDataProvider. Each get() wraps the byte-array and
 * proto transport suppliers and the race and RPC request suppliers as dagger.Lazy handles, fetches
 * DeviceConfig last, and calls the static provide method. That method rejects null with
 * Preconditions.checkNotNull. Unlike the filter and ANC request factories, there is no AT request
 * source.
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

import dagger.internal.Preconditions;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"javax.inject.Named", "com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES", "com.rentenia.sdk.android.transport.annotation.PROTOBUF", "com.rentenia.sdk.android.transport.annotation.RACE", "com.rentenia.sdk.android.transport.annotation.RPC"})
@DaggerGenerated
public final class AudioDataProviderModule_ProvideAncGainRequestDataProviderFactory implements Supplier<IAncGainDataProvider> {
  private final AudioDataProviderModule module;

  // The four transport and request suppliers are raw types, so their element types are checked
  // only inside the module method.
  private final Supplier byteArrayTransportProvider;

  private final Supplier protoTransportProvider;

  private final Supplier ancRaceRequestProvider;

  private final Supplier ancRpcRequestProvider;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  // Parameters are positional raw suppliers, so two of them swapped in create would still compile
  // but pass the wrong source.
  private AudioDataProviderModule_ProvideAncGainRequestDataProviderFactory(
      AudioDataProviderModule module,
      Supplier byteArrayTransportProvider,
      Supplier protoTransportProvider,
      Supplier ancRaceRequestProvider,
      Supplier ancRpcRequestProvider,
      Supplier<DeviceConfig> deviceConfigProvider) {
    this.module = module;
    this.byteArrayTransportProvider = byteArrayTransportProvider;
    this.protoTransportProvider = protoTransportProvider;
    this.ancRaceRequestProvider = ancRaceRequestProvider;
    this.ancRpcRequestProvider = ancRpcRequestProvider;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  public IAncGainDataProvider get() {
    // Java evaluates the arguments left to right, so the four Lazy wrappers are built before
    // DeviceConfig is resolved. Only DeviceConfig is fetched eagerly on each call.
    return provideAncGainRequestDataProvider(module, DoubleCheck.lazy(byteArrayTransportProvider), DoubleCheck.lazy(protoTransportProvider), DoubleCheck.lazy(ancRaceRequestProvider), DoubleCheck.lazy(ancRpcRequestProvider), deviceConfigProvider.get());
  }

  public static AudioDataProviderModule_ProvideAncGainRequestDataProviderFactory create(
      AudioDataProviderModule module,
      Supplier byteArrayTransportProvider,
      Supplier protoTransportProvider,
      Supplier ancRaceRequestProvider,
      Supplier ancRpcRequestProvider,
      Supplier<DeviceConfig> deviceConfigProvider) {
    return new AudioDataProviderModule_ProvideAncGainRequestDataProviderFactory(module, byteArrayTransportProvider, protoTransportProvider, ancRaceRequestProvider, ancRpcRequestProvider, deviceConfigProvider);
  }

  public static IAncGainDataProvider provideAncGainRequestDataProvider(
      AudioDataProviderModule instance,
      Lazy byteArrayTransportProvider,
      Lazy protoTransportProvider,
      Lazy ancRaceRequestProvider,
      Lazy ancRpcRequestProvider, DeviceConfig deviceConfig) {
    IAncGainDataProvider provider = instance.provideAncGainRequestDataProvider(byteArrayTransportProvider, protoTransportProvider, ancRaceRequestProvider, ancRpcRequestProvider, deviceConfig);
    // Throws NullPointerException on a null result, which keeps get()'s return non-null.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
