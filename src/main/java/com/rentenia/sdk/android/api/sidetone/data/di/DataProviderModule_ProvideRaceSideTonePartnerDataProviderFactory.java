/*
 * Produces a SideTonePartnerDataProvider by giving DataProviderModule a byte-array transport and a
 * partner request provider, both drawn from Suppliers when get() runs. The metadata records the
 * RACE and SIMPLEBYTES qualifiers, which fit the byte[] element type. The static method lets a
 * caller holding concrete dependencies skip the Supplier layer while keeping the same null check.
 */
package com.rentenia.sdk.android.api.sidetone.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.sidetone.data.providers.SideTonePartnerRequestProvider;
import com.rentenia.sdk.android.api.sidetone.domain.repository.SideTonePartnerDataProvider;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "com.rentenia.sdk.android.transport.annotation.RACE",
    "com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataProviderModule_ProvideRaceSideTonePartnerDataProviderFactory implements Supplier<SideTonePartnerDataProvider> {
  private final DataProviderModule module;

  private final Supplier<ITransport<byte[]>> transportProvider;

  // Typed to byte[] so it pairs with the transport above. A request provider typed to protobuf
  // messages would not compile here.
  private final Supplier<SideTonePartnerRequestProvider<byte[]>> requestProvider;

  private DataProviderModule_ProvideRaceSideTonePartnerDataProviderFactory(
      DataProviderModule module, Supplier<ITransport<byte[]>> transportProvider,
      Supplier<SideTonePartnerRequestProvider<byte[]>> requestProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public SideTonePartnerDataProvider get() {
    // Both suppliers are invoked on every call. The result is whatever the module returns, and
    // this class keeps no copy of it.
    return provideRaceSideTonePartnerDataProvider(module, transportProvider.get(), requestProvider.get());
  }

  public static DataProviderModule_ProvideRaceSideTonePartnerDataProviderFactory create(
      DataProviderModule module, Supplier<ITransport<byte[]>> transportProvider,
      Supplier<SideTonePartnerRequestProvider<byte[]>> requestProvider) {
    // The constructor is private, so this is the only way to build the factory. It only stores the
    // three references.
    return new DataProviderModule_ProvideRaceSideTonePartnerDataProviderFactory(module, transportProvider, requestProvider);
  }

  public static SideTonePartnerDataProvider provideRaceSideTonePartnerDataProvider(
      DataProviderModule instance, ITransport<byte[]> transport,
      SideTonePartnerRequestProvider<byte[]> requestProvider) {
    SideTonePartnerDataProvider dataProvider = instance.provideRaceSideTonePartnerDataProvider(transport, requestProvider);
    // Rejects null from the module with NullPointerException.
    Preconditions.checkNotNull(dataProvider);
    return dataProvider;
  }
}
