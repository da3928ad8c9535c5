/*
 * Builds a SideToneDataProvider over a byte-array transport. get() takes a transport and a request
 * provider from their Suppliers and hands both to DataProviderModule. The qualifier metadata
 * records RACE and SIMPLEBYTES, which match the byte[] types of both dependencies. Dependencies
 * are resolved when get() is called, then passed through the static helper, which rejects a null
 * result.
 */
package com.rentenia.sdk.android.api.sidetone.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.sidetone.data.providers.SideToneRequestProvider;
import com.rentenia.sdk.android.api.sidetone.domain.repository.SideToneDataProvider;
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
public final class DataProviderModule_ProvideRaceSideToneDataProviderFactory implements Supplier<SideToneDataProvider> {
  private final DataProviderModule module;

  // This is asked again on each get(), so any scoping of the transport is decided by the supplier,
  // not by this class.
  private final Supplier<ITransport<byte[]>> transportProvider;

  private final Supplier<SideToneRequestProvider<byte[]>> requestProvider;

  private DataProviderModule_ProvideRaceSideToneDataProviderFactory(DataProviderModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<SideToneRequestProvider<byte[]>> requestProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public SideToneDataProvider get() {
    // Arguments are evaluated left to right, so the transport is fetched first. If fetching it
    // fails, the request provider is never requested.
    return provideRaceSideToneDataProvider(module, transportProvider.get(), requestProvider.get());
  }

  public static DataProviderModule_ProvideRaceSideToneDataProviderFactory create(
      DataProviderModule module, Supplier<ITransport<byte[]>> transportProvider,
      Supplier<SideToneRequestProvider<byte[]>> requestProvider) {
    return new DataProviderModule_ProvideRaceSideToneDataProviderFactory(module, transportProvider, requestProvider);
  }

  public static SideToneDataProvider provideRaceSideToneDataProvider(DataProviderModule instance,
      ITransport<byte[]> transport, SideToneRequestProvider<byte[]> requestProvider) {
    SideToneDataProvider dataProvider = instance.provideRaceSideToneDataProvider(transport, requestProvider);
    // Throws NullPointerException if the module returns null, so consumers never get a null
    // provider.
    Preconditions.checkNotNull(dataProvider);
    return dataProvider;
  }
}
