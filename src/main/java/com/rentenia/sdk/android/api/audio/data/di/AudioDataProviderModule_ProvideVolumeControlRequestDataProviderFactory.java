/*
 * Supplies the IVolumeControlDataProvider that the module builds from two transports, three
 * transparency gain request suppliers for AT, RACE and RPC, and the device config. get() hands
 * every supplier except the device config to the module as a DoubleCheck.lazy handle, and it
 * resolves and casts the DeviceConfig itself. The static method rejects a null module result.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.domain.repository.IVolumeControlDataProvider;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "javax.inject.Named",
    "com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES",
    "com.rentenia.sdk.android.transport.annotation.PROTOBUF",
    "com.rentenia.sdk.android.transport.annotation.AT",
    "com.rentenia.sdk.android.transport.annotation.RACE",
    "com.rentenia.sdk.android.transport.annotation.RPC"
})
@DaggerGenerated
public final class AudioDataProviderModule_ProvideVolumeControlRequestDataProviderFactory implements Supplier {
  private final AudioDataProviderModule module;

  private final Supplier byteArrayTransportProvider;

  private final Supplier protoTransportProvider;

  // These three hold the transparency gain request suppliers, which this factory passes on to the
  // volume control module method.
  private final Supplier transparencyGainAtRequestProvider;

  private final Supplier transparencyGainRaceRequestProvider;

  private final Supplier transparencyGainRpcRequestProvider;

  // The only dependency resolved inside get(); it must yield a DeviceConfig or the cast throws
  // ClassCastException.
  private final Supplier deviceConfigProvider;

  // Six raw Supplier parameters follow module; their order must match create and get(), because a
  // swap would still compile.
  private AudioDataProviderModule_ProvideVolumeControlRequestDataProviderFactory(
      AudioDataProviderModule module, Supplier byteArrayTransportProvider,
      Supplier protoTransportProvider,
      Supplier transparencyGainAtRequestProvider,
      Supplier transparencyGainRaceRequestProvider,
      Supplier transparencyGainRpcRequestProvider,
      Supplier deviceConfigProvider) {
    this.module = module;
    this.byteArrayTransportProvider = byteArrayTransportProvider;
    this.protoTransportProvider = protoTransportProvider;
    this.transparencyGainAtRequestProvider = transparencyGainAtRequestProvider;
    this.transparencyGainRaceRequestProvider = transparencyGainRaceRequestProvider;
    this.transparencyGainRpcRequestProvider = transparencyGainRpcRequestProvider;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  public IVolumeControlDataProvider get() {
    // Each call makes new Lazy wrappers and a new call to the module; this class caches nothing.
    return provideVolumeControlRequestDataProvider(module, DoubleCheck.lazy(byteArrayTransportProvider), DoubleCheck.lazy(protoTransportProvider), DoubleCheck.lazy(transparencyGainAtRequestProvider), DoubleCheck.lazy(transparencyGainRaceRequestProvider), DoubleCheck.lazy(transparencyGainRpcRequestProvider), (DeviceConfig) deviceConfigProvider.get());
  }

  public static AudioDataProviderModule_ProvideVolumeControlRequestDataProviderFactory create(
      AudioDataProviderModule module, Supplier byteArrayTransportProvider,
      Supplier protoTransportProvider,
      Supplier transparencyGainAtRequestProvider,
      Supplier transparencyGainRaceRequestProvider,
      Supplier transparencyGainRpcRequestProvider,
      Supplier deviceConfigProvider) {
    return new AudioDataProviderModule_ProvideVolumeControlRequestDataProviderFactory(module, byteArrayTransportProvider, protoTransportProvider, transparencyGainAtRequestProvider, transparencyGainRaceRequestProvider, transparencyGainRpcRequestProvider, deviceConfigProvider);
  }

  public static IVolumeControlDataProvider provideVolumeControlRequestDataProvider(
      AudioDataProviderModule instance, Lazy byteArrayTransportProvider,
      Lazy protoTransportProvider, Lazy transparencyGainAtRequestProvider,
      Lazy transparencyGainRaceRequestProvider,
      Lazy transparencyGainRpcRequestProvider, DeviceConfig deviceConfig) {
    // Arguments keep the module's parameter order: the two transports, then the AT, RACE and RPC
    // gain requests, then the config.
    IVolumeControlDataProvider provider = instance.provideVolumeControlRequestDataProvider(byteArrayTransportProvider, protoTransportProvider, transparencyGainAtRequestProvider, transparencyGainRaceRequestProvider, transparencyGainRpcRequestProvider, deviceConfig);
    // A null provider raises NullPointerException here.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
