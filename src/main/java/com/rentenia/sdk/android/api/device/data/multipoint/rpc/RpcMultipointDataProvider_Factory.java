/*
 * Builds RpcMultipointDataProvider objects for protobuf lite messages from a transport and a
 * multipoint request provider, recorded under the RPC qualifier. It is the protobuf counterpart of
 * the byte[] custom factory. create() stores the suppliers, and each get() fetches the transport,
 * then the request provider, and constructs a new data provider from them.
 */
package com.rentenia.sdk.android.api.device.data.multipoint.rpc;

import di.core.Supplier;

import com.rentenia.sdk.android.api.device.domain.dataProvider.multipoint.IMultipointRequestProvider;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RpcMultipointDataProvider_Factory implements Supplier<RpcMultipointDataProvider> {
  // Typed for GeneratedMessageLite with wildcards, so this supplier accepts a transport for any
  // lite message type.
  private final Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider;

  private final Supplier<IMultipointRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider;

  private RpcMultipointDataProvider_Factory(
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IMultipointRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider) {
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public RpcMultipointDataProvider get() {
    // There is no caching here, so whether repeated get() calls receive shared transports and
    // request providers depends only on the suppliers passed to create().
    return newInstance(transportProvider.get(), requestProvider.get());
  }

  public static RpcMultipointDataProvider_Factory create(
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IMultipointRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider) {
    return new RpcMultipointDataProvider_Factory(transportProvider, requestProvider);
  }

  public static RpcMultipointDataProvider newInstance(
      ITransport<GeneratedMessageLite<?, ?>> transport,
      IMultipointRequestProvider<GeneratedMessageLite<?, ?>> requestProvider) {
    return new RpcMultipointDataProvider(transport, requestProvider);
  }
}
