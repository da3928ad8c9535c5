/*
 * Builds the LatencyProvider recorded under the RPC qualifier alone by passing a
 * GeneratedMessageLite transport and latency request provider, each taken from its supplier, to
 * DataProviderModule.provideRpcLatencyProvider. The input types match those of the RPCGAIA
 * factory; the two differ in the module method they call and the qualifiers they record. Each get
 * call runs the module method again and refuses a null result.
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
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class DataProviderModule_ProvideRpcLatencyProviderFactory implements Supplier<LatencyProvider> {
  private final DataProviderModule module;

  /**
   * Transport over any protobuf lite message type, fetched anew on every get call.
   */
  private final Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider;

  /**
   * Request source sharing the transport's message type.
   */
  private final Supplier<ILatencyRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider;

  /**
   * Private; instances are made only through create.
   */
  private DataProviderModule_ProvideRpcLatencyProviderFactory(DataProviderModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<ILatencyRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public LatencyProvider get() {
    // Transport supplier is queried first, then the request supplier, matching Java's
    // left-to-right argument evaluation.
    return provideRpcLatencyProvider(module, transportProvider.get(), requestProvider.get());
  }

  public static DataProviderModule_ProvideRpcLatencyProviderFactory create(DataProviderModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<ILatencyRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider) {
    return new DataProviderModule_ProvideRpcLatencyProviderFactory(module, transportProvider, requestProvider);
  }

  /**
   * Proxies {@link DataProviderModule#provideRpcLatencyProvider(ITransport, ILatencyRequestProvider)}.
   */
  public static LatencyProvider provideRpcLatencyProvider(DataProviderModule instance,
      ITransport<GeneratedMessageLite<?, ?>> transport,
      ILatencyRequestProvider<GeneratedMessageLite<?, ?>> requestProvider) {
    LatencyProvider provider = instance.provideRpcLatencyProvider(transport, requestProvider);
    // Throws NullPointerException on a null module result.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
