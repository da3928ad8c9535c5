/*
 * Builds a SideToneInfoDataProvider over a transport that carries protobuf lite messages. It takes
 * the transport and an info request provider from Suppliers and passes both to
 * DataProviderModule.provideRaceSideToneInfoDataProvider. The qualifier metadata names RPC and
 * PROTOBUF, which match the GeneratedMessageLite type argument rather than the byte[] used by the
 * byte-array factories. Each get() resolves both dependencies, and the static helper checks the
 * module's answer for null.
 */
package com.rentenia.sdk.android.api.sidetone.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.sidetone.data.providers.SideToneInfoRequestProvider;
import com.rentenia.sdk.android.api.sidetone.domain.repository.SideToneInfoDataProvider;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "com.rentenia.sdk.android.transport.annotation.RPC",
    "com.rentenia.sdk.android.transport.annotation.PROTOBUF"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataProviderModule_ProvideRaceSideToneInfoDataProviderFactory implements Supplier<SideToneInfoDataProvider> {
  private final DataProviderModule module;

  // The wildcards let any protobuf lite message type go through this one transport.
  private final Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider;

  private final Supplier<SideToneInfoRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider;

  private DataProviderModule_ProvideRaceSideToneInfoDataProviderFactory(DataProviderModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<SideToneInfoRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public SideToneInfoDataProvider get() {
    // Nothing is memoized: two get() calls ask the suppliers and the module twice.
    return provideRaceSideToneInfoDataProvider(module, transportProvider.get(), requestProvider.get());
  }

  public static DataProviderModule_ProvideRaceSideToneInfoDataProviderFactory create(
      DataProviderModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<SideToneInfoRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider) {
    // The constructor is private, so this is the only way to build the factory. It only stores the
    // three references.
    return new DataProviderModule_ProvideRaceSideToneInfoDataProviderFactory(module, transportProvider, requestProvider);
  }

  public static SideToneInfoDataProvider provideRaceSideToneInfoDataProvider(
      DataProviderModule instance, ITransport<GeneratedMessageLite<?, ?>> transport,
      SideToneInfoRequestProvider<GeneratedMessageLite<?, ?>> requestProvider) {
    SideToneInfoDataProvider dataProvider = instance.provideRaceSideToneInfoDataProvider(transport, requestProvider);
    // A null return from the module fails here with NullPointerException.
    Preconditions.checkNotNull(dataProvider);
    return dataProvider;
  }
}
