/*
 * Builds the ITransparencyGainDataProvider that the module assembles from two transports, five
 * request suppliers and the device config. get() wraps the byte-array and protobuf transport
 * suppliers and the AT, RACE, RPC, transparency and RACE real-time gain request suppliers in
 * DoubleCheck.lazy. It resolves only the DeviceConfig at once and forwards all eight values to the
 * module in a fixed order. The static method then insists that the module returned a non-null
 * provider.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyGainDataProvider;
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
public final class AudioDataProviderModule_ProvideTransparencyGainRequestDataProviderFactory implements Supplier {
  private final AudioDataProviderModule module;

  // The seven suppliers from here through raceRealTimeGainRequestProvider are never called
  // directly by this class; get() only wraps them as Lazy handles for the module.
  private final Supplier byteArrayTransportProvider;

  private final Supplier protoTransportProvider;

  private final Supplier transparencyGainAtRequestProvider;

  private final Supplier transparencyGainRaceRequestProvider;

  private final Supplier transparencyGainRpcRequestProvider;

  private final Supplier transparencyRequestProvider;

  private final Supplier raceRealTimeGainRequestProvider;

  // The only supplier resolved during get(); a binding of another type fails the DeviceConfig cast
  // with ClassCastException.
  private final Supplier deviceConfigProvider;

  // The argument order here, in create and in get() must stay aligned, because every parameter
  // after module has the same raw Supplier type and a swap would still compile.
  private AudioDataProviderModule_ProvideTransparencyGainRequestDataProviderFactory(
      AudioDataProviderModule module, Supplier byteArrayTransportProvider,
      Supplier protoTransportProvider,
      Supplier transparencyGainAtRequestProvider,
      Supplier transparencyGainRaceRequestProvider,
      Supplier transparencyGainRpcRequestProvider,
      Supplier transparencyRequestProvider,
      Supplier raceRealTimeGainRequestProvider,
      Supplier deviceConfigProvider) {
    this.module = module;
    this.byteArrayTransportProvider = byteArrayTransportProvider;
    this.protoTransportProvider = protoTransportProvider;
    this.transparencyGainAtRequestProvider = transparencyGainAtRequestProvider;
    this.transparencyGainRaceRequestProvider = transparencyGainRaceRequestProvider;
    this.transparencyGainRpcRequestProvider = transparencyGainRpcRequestProvider;
    this.transparencyRequestProvider = transparencyRequestProvider;
    this.raceRealTimeGainRequestProvider = raceRealTimeGainRequestProvider;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  public ITransparencyGainDataProvider get() {
    // Each call builds new Lazy wrappers and asks the module for a fresh result; this factory
    // holds no provider instance of its own.
    return provideTransparencyGainRequestDataProvider(module, DoubleCheck.lazy(byteArrayTransportProvider), DoubleCheck.lazy(protoTransportProvider), DoubleCheck.lazy(transparencyGainAtRequestProvider), DoubleCheck.lazy(transparencyGainRaceRequestProvider), DoubleCheck.lazy(transparencyGainRpcRequestProvider), DoubleCheck.lazy(transparencyRequestProvider), DoubleCheck.lazy(raceRealTimeGainRequestProvider), (DeviceConfig) deviceConfigProvider.get());
  }

  public static AudioDataProviderModule_ProvideTransparencyGainRequestDataProviderFactory create(
      AudioDataProviderModule module, Supplier byteArrayTransportProvider,
      Supplier protoTransportProvider,
      Supplier transparencyGainAtRequestProvider,
      Supplier transparencyGainRaceRequestProvider,
      Supplier transparencyGainRpcRequestProvider,
      Supplier transparencyRequestProvider,
      Supplier raceRealTimeGainRequestProvider,
      Supplier deviceConfigProvider) {
    return new AudioDataProviderModule_ProvideTransparencyGainRequestDataProviderFactory(module, byteArrayTransportProvider, protoTransportProvider, transparencyGainAtRequestProvider, transparencyGainRaceRequestProvider, transparencyGainRpcRequestProvider, transparencyRequestProvider, raceRealTimeGainRequestProvider, deviceConfigProvider);
  }

  public static ITransparencyGainDataProvider provideTransparencyGainRequestDataProvider(
      AudioDataProviderModule instance, Lazy byteArrayTransportProvider,
      Lazy protoTransportProvider, Lazy transparencyGainAtRequestProvider,
      Lazy transparencyGainRaceRequestProvider,
      Lazy transparencyGainRpcRequestProvider, Lazy transparencyRequestProvider,
      Lazy raceRealTimeGainRequestProvider, DeviceConfig deviceConfig) {
    // The eight arguments are passed in the same order as the Supplier fields, with DeviceConfig
    // last.
    ITransparencyGainDataProvider provider = instance.provideTransparencyGainRequestDataProvider(byteArrayTransportProvider, protoTransportProvider, transparencyGainAtRequestProvider, transparencyGainRaceRequestProvider, transparencyGainRpcRequestProvider, transparencyRequestProvider, raceRealTimeGainRequestProvider, deviceConfig);
    // A null from the module triggers a NullPointerException here, so callers of get() never see
    // null.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
