/*
 * Builds a LatencyProvider for protobuf lite messages: get fetches an ITransport and an
 * ILatencyRequestProvider typed to GeneratedMessageLite and passes them to
 * DataProviderModule.provideRpcGaiaLatencyProvider, then rejects a null result. The qualifier
 * metadata names RPCGAIA and RPC, and the input types are the same as those of the RPC-only
 * factory in this package.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.domain.api.LatencyProvider;
import com.rentenia.sdk.android.api.thirdParty.domain.dataProvider.ILatencyRequestProvider;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.core.Supplier;

@DaggerGenerated
@QualifierMetadata({"com.rentenia.sdk.android.transport.annotation.RPCGAIA",
    "com.rentenia.sdk.android.transport.annotation.RPC"})
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class DataProviderModule_ProvideRpcGaiaLatencyProviderFactory implements Supplier<LatencyProvider> {
  private final DataProviderModule module;

  // The wildcard GeneratedMessageLite<?, ?> lets the transport carry any protobuf lite message
  // type rather than raw bytes.
  private final Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider;

  // Request source with the same wildcard message type as the transport.
  private final Supplier<ILatencyRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider;

  private DataProviderModule_ProvideRpcGaiaLatencyProviderFactory(DataProviderModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<ILatencyRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public LatencyProvider get() {
    // Transport is fetched before the request provider because Java evaluates arguments left to
    // right; nothing is cached between calls.
    return provideRpcGaiaLatencyProvider(module, transportProvider.get(), requestProvider.get());
  }

  public static DataProviderModule_ProvideRpcGaiaLatencyProviderFactory create(DataProviderModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<ILatencyRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider) {
    return new DataProviderModule_ProvideRpcGaiaLatencyProviderFactory(module, transportProvider, requestProvider);
  }

  /**
   * Proxies {@link DataProviderModule#provideRpcGaiaLatencyProvider(ITransport, ILatencyRequestProvider)}.
   */
  public static LatencyProvider provideRpcGaiaLatencyProvider(DataProviderModule instance,
      ITransport<GeneratedMessageLite<?, ?>> transport,
      ILatencyRequestProvider<GeneratedMessageLite<?, ?>> requestProvider) {
    LatencyProvider provider = instance.provideRpcGaiaLatencyProvider(transport, requestProvider);
    // NullPointerException here if the module returned null.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
