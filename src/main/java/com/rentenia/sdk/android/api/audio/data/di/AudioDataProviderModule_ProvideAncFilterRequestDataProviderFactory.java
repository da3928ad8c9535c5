/*
 * Builds a non-null IAncFilterDataProvider by handing off to
 * AudioDataProviderModule.provideAncFilterRequestDataProvider. Each get() wraps the byte-array and
 * proto transport suppliers and the race, AT and RPC request suppliers as dagger.Lazy handles,
 * resolves DeviceConfig last, and calls the static provide method. That method rejects a null
 * result with Preconditions.checkNotNull, so a module that returns null fails here with a
 * NullPointerException and the null never reaches the consumer.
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

import dagger.internal.Preconditions;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"javax.inject.Named", "com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES", "com.rentenia.sdk.android.transport.annotation.PROTOBUF", "com.rentenia.sdk.android.transport.annotation.RACE", "com.rentenia.sdk.android.transport.annotation.AT", "com.rentenia.sdk.android.transport.annotation.RPC"})
@DaggerGenerated
public final class AudioDataProviderModule_ProvideAncFilterRequestDataProviderFactory implements Supplier<IAncFilterDataProvider> {
  private final AudioDataProviderModule module;

  // The five transport and request suppliers are raw, so their element types are checked only
  // inside the module method.
  private final Supplier byteArrayTransportProvider;

  private final Supplier protoTransportProvider;

  private final Supplier ancRaceRequestProvider;

  private final Supplier ancAtRequestProvider;

  private final Supplier ancRpcRequestProvider;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  // create and this constructor take the five raw suppliers by position, so swapping two of them
  // still compiles but wires the wrong source to each slot.
  private AudioDataProviderModule_ProvideAncFilterRequestDataProviderFactory(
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
  public IAncFilterDataProvider get() {
    // The Lazy wrappers are made first and deviceConfigProvider.get() runs last, in argument
    // order. DeviceConfig is the only value resolved eagerly on each call.
    return provideAncFilterRequestDataProvider(module, DoubleCheck.lazy(byteArrayTransportProvider), DoubleCheck.lazy(protoTransportProvider), DoubleCheck.lazy(ancRaceRequestProvider), DoubleCheck.lazy(ancAtRequestProvider), DoubleCheck.lazy(ancRpcRequestProvider), deviceConfigProvider.get());
  }

  public static AudioDataProviderModule_ProvideAncFilterRequestDataProviderFactory create(
      AudioDataProviderModule module,
      Supplier byteArrayTransportProvider,
      Supplier protoTransportProvider,
      Supplier ancRaceRequestProvider,
      Supplier ancAtRequestProvider,
      Supplier ancRpcRequestProvider,
      Supplier<DeviceConfig> deviceConfigProvider) {
    return new AudioDataProviderModule_ProvideAncFilterRequestDataProviderFactory(module, byteArrayTransportProvider, protoTransportProvider, ancRaceRequestProvider, ancAtRequestProvider, ancRpcRequestProvider, deviceConfigProvider);
  }

  public static IAncFilterDataProvider provideAncFilterRequestDataProvider(
      AudioDataProviderModule instance,
      Lazy byteArrayTransportProvider,
      Lazy protoTransportProvider,
      Lazy ancRaceRequestProvider,
      Lazy ancAtRequestProvider,
      Lazy ancRpcRequestProvider, DeviceConfig deviceConfig) {
    IAncFilterDataProvider provider = instance.provideAncFilterRequestDataProvider(byteArrayTransportProvider, protoTransportProvider, ancRaceRequestProvider, ancAtRequestProvider, ancRpcRequestProvider, deviceConfig);
    // Throws NullPointerException if the module produced null, which backs the non-Nullable return
    // of get().
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
