/*
 * Supplies a SideToneDataProvider over a transport of protobuf lite messages. get() pulls the
 * transport and the request provider from their Suppliers and passes them to
 * DataProviderModule.provideRpcSideToneDataProvider, whose result is null-checked. The byte-array
 * factory builds the same SideToneDataProvider type. This one differs in the GeneratedMessageLite
 * types of its dependencies, the RPC and PROTOBUF qualifiers it records, and the module method it
 * calls.
 */
package com.rentenia.sdk.android.api.sidetone.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.sidetone.data.providers.SideToneRequestProvider;
import com.rentenia.sdk.android.api.sidetone.domain.repository.SideToneDataProvider;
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
public final class DataProviderModule_ProvideRpcSideToneDataProviderFactory implements Supplier<SideToneDataProvider> {
  private final DataProviderModule module;

  // Its element type must match that of the request provider below, because the module method
  // takes both with the same type argument.
  private final Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider;

  private final Supplier<SideToneRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider;

  private DataProviderModule_ProvideRpcSideToneDataProviderFactory(DataProviderModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<SideToneRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public SideToneDataProvider get() {
    // The transport is evaluated first, then the request provider. Neither is cached between
    // calls.
    return provideRpcSideToneDataProvider(module, transportProvider.get(), requestProvider.get());
  }

  public static DataProviderModule_ProvideRpcSideToneDataProviderFactory create(
      DataProviderModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<SideToneRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider) {
    return new DataProviderModule_ProvideRpcSideToneDataProviderFactory(module, transportProvider, requestProvider);
  }

  public static SideToneDataProvider provideRpcSideToneDataProvider(DataProviderModule instance,
      ITransport<GeneratedMessageLite<?, ?>> transport,
      SideToneRequestProvider<GeneratedMessageLite<?, ?>> requestProvider) {
    SideToneDataProvider dataProvider = instance.provideRpcSideToneDataProvider(transport, requestProvider);
    // A null from the module throws NullPointerException.
    Preconditions.checkNotNull(dataProvider);
    return dataProvider;
  }
}
