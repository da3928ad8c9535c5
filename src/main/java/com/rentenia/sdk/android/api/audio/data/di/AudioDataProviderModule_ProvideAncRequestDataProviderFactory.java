/*
 * Builds a non-null IAncDataProvider by handing off to
 * AudioDataProviderModule.provideAncRequestDataProvider. Each get() wraps the byte-array and proto
 * transport suppliers and the race, AT and RPC request suppliers as dagger.Lazy handles, resolves
 * DeviceConfig last, and calls the static provide method. That method applies
 * Preconditions.checkNotNull, so a null from the module becomes a NullPointerException here. The
 * inputs match the filter request factory, but the result type is IAncDataProvider.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.domain.repository.IAncDataProvider;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Preconditions;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"javax.inject.Named", "com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES", "com.rentenia.sdk.android.transport.annotation.PROTOBUF", "com.rentenia.sdk.android.transport.annotation.RACE", "com.rentenia.sdk.android.transport.annotation.AT", "com.rentenia.sdk.android.transport.annotation.RPC"})
@DaggerGenerated
public final class AudioDataProviderModule_ProvideAncRequestDataProviderFactory implements Supplier<IAncDataProvider> {
  private final AudioDataProviderModule module;

  // The five transport and request suppliers are raw, so what each yields is checked only where
  // the module uses it.
  private final Supplier byteArrayTransportProvider;

  private final Supplier protoTransportProvider;

  private final Supplier ancRaceRequestProvider;

  private final Supplier ancAtRequestProvider;

  private final Supplier ancRpcRequestProvider;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  // The raw suppliers are taken by position, so swapping two in create compiles silently but hands
  // the module the wrong source.
  private AudioDataProviderModule_ProvideAncRequestDataProviderFactory(
      AudioDataProviderModule module,
      Supplier byteArrayTransportProvider,
      Supplier protoTransportProvider,
      Supplier ancRaceRequestProvider,
      Supplier ancAtRequestProvider,
      Supplier ancRpcRequestProvider,
      Supplier<DeviceConfig> deviceConfigProvider) {
    this.module = module;
    this.byteArrayTransportProvider = byteArrayTransportProvider;
    this.protoTransportProvider = protoTransportProvider;
    this.ancRaceRequestProvider = ancRaceRequestProvider;
    this.ancAtRequestProvider = ancAtRequestProvider;
    this.ancRpcRequestProvider = ancRpcRequestProvider;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  public IAncDataProvider get() {
    // The Lazy wrappers come first and deviceConfigProvider.get() runs last, in argument order.
    // Only DeviceConfig is resolved eagerly each time.
    return provideAncRequestDataProvider(module, DoubleCheck.lazy(byteArrayTransportProvider), DoubleCheck.lazy(protoTransportProvider), DoubleCheck.lazy(ancRaceRequestProvider), DoubleCheck.lazy(ancAtRequestProvider), DoubleCheck.lazy(ancRpcRequestProvider), deviceConfigProvider.get());
  }

  public static AudioDataProviderModule_ProvideAncRequestDataProviderFactory create(
      AudioDataProviderModule module,
      Supplier byteArrayTransportProvider,
      Supplier protoTransportProvider,
      Supplier ancRaceRequestProvider,
      Supplier ancAtRequestProvider,
      Supplier ancRpcRequestProvider,
      Supplier<DeviceConfig> deviceConfigProvider) {
    return new AudioDataProviderModule_ProvideAncRequestDataProviderFactory(module, byteArrayTransportProvider, protoTransportProvider, ancRaceRequestProvider, ancAtRequestProvider, ancRpcRequestProvider, deviceConfigProvider);
  }

  public static IAncDataProvider provideAncRequestDataProvider(AudioDataProviderModule instance,
      Lazy byteArrayTransportProvider,
      Lazy protoTransportProvider,
      Lazy ancRaceRequestProvider,
      Lazy ancAtRequestProvider,
      Lazy ancRpcRequestProvider, DeviceConfig deviceConfig) {
    IAncDataProvider provider = instance.provideAncRequestDataProvider(byteArrayTransportProvider, protoTransportProvider, ancRaceRequestProvider, ancAtRequestProvider, ancRpcRequestProvider, deviceConfig);
    // Fails with NullPointerException on a null result, so get() never returns null.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
