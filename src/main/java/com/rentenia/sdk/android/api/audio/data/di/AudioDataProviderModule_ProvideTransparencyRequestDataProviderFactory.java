/*
 * Supplies the ITransparencyDataProvider that the module builds from transports, per-protocol
 * request suppliers, an optional AT filter id attribute and the device config. get() passes the
 * two transport suppliers and the AT, RACE and RPC request suppliers as DoubleCheck.lazy handles.
 * It calls the filter id and device config suppliers at once and casts their values. The static
 * method forwards all seven arguments to the module and turns a null result into a
 * NullPointerException.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyDataProvider;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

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
public final class AudioDataProviderModule_ProvideTransparencyRequestDataProviderFactory implements Supplier {
  private final AudioDataProviderModule module;

  private final Supplier byteArrayTransportProvider;

  private final Supplier protoTransportProvider;

  private final Supplier transparencyAtRequestProvider;

  private final Supplier transparencyRaceRequestProvider;

  private final Supplier transparencyRpcRequestProvider;

  // Resolved in get(); its value may be null, which the cast lets through and the provide method
  // accepts as @Nullable.
  private final Supplier atFilterIdAttributeProvider;

  // Resolved in get() and cast to DeviceConfig; a value of another type throws ClassCastException.
  private final Supplier deviceConfigProvider;

  // Seven raw Supplier parameters follow module; keep their order identical in create and in
  // get(), because a swap still compiles.
  private AudioDataProviderModule_ProvideTransparencyRequestDataProviderFactory(
      AudioDataProviderModule module, Supplier byteArrayTransportProvider,
      Supplier protoTransportProvider,
      Supplier transparencyAtRequestProvider,
      Supplier transparencyRaceRequestProvider,
      Supplier transparencyRpcRequestProvider,
      Supplier atFilterIdAttributeProvider,
      Supplier deviceConfigProvider) {
    this.module = module;
    this.byteArrayTransportProvider = byteArrayTransportProvider;
    this.protoTransportProvider = protoTransportProvider;
    this.transparencyAtRequestProvider = transparencyAtRequestProvider;
    this.transparencyRaceRequestProvider = transparencyRaceRequestProvider;
    this.transparencyRpcRequestProvider = transparencyRpcRequestProvider;
    this.atFilterIdAttributeProvider = atFilterIdAttributeProvider;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  public ITransparencyDataProvider get() {
    // If atFilterIdAttributeProvider.get() returns null, the cast keeps it null and the module
    // receives null as its sixth argument.
    return provideTransparencyRequestDataProvider(module, DoubleCheck.lazy(byteArrayTransportProvider), DoubleCheck.lazy(protoTransportProvider), DoubleCheck.lazy(transparencyAtRequestProvider), DoubleCheck.lazy(transparencyRaceRequestProvider), DoubleCheck.lazy(transparencyRpcRequestProvider), (FilterIdAttribute) atFilterIdAttributeProvider.get(), (DeviceConfig) deviceConfigProvider.get());
  }

  public static AudioDataProviderModule_ProvideTransparencyRequestDataProviderFactory create(
      AudioDataProviderModule module, Supplier byteArrayTransportProvider,
      Supplier protoTransportProvider,
      Supplier transparencyAtRequestProvider,
      Supplier transparencyRaceRequestProvider,
      Supplier transparencyRpcRequestProvider,
      Supplier atFilterIdAttributeProvider,
      Supplier deviceConfigProvider) {
    return new AudioDataProviderModule_ProvideTransparencyRequestDataProviderFactory(module, byteArrayTransportProvider, protoTransportProvider, transparencyAtRequestProvider, transparencyRaceRequestProvider, transparencyRpcRequestProvider, atFilterIdAttributeProvider, deviceConfigProvider);
  }

  // Only the filter id attribute may be null on input; the returned provider is checked for null
  // below.
  public static ITransparencyDataProvider provideTransparencyRequestDataProvider(
      AudioDataProviderModule instance, Lazy byteArrayTransportProvider,
      Lazy protoTransportProvider, Lazy transparencyAtRequestProvider,
      Lazy transparencyRaceRequestProvider, Lazy transparencyRpcRequestProvider,
      @Nullable FilterIdAttribute atFilterIdAttribute, DeviceConfig deviceConfig) {
    ITransparencyDataProvider provider = instance.provideTransparencyRequestDataProvider(byteArrayTransportProvider, protoTransportProvider, transparencyAtRequestProvider, transparencyRaceRequestProvider, transparencyRpcRequestProvider, atFilterIdAttribute, deviceConfig);
    // Rejects a null provider so callers of get() never receive null.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
