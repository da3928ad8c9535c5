/*
 * Builds an RpcFeatureRequestDataProvider from three suppliers: a transport and a generic request
 * provider, both typed on protobuf GeneratedMessageLite, plus an RPC-specific request provider.
 * This Dagger-generated class mirrors the AT factory but carries protobuf messages instead of byte
 * arrays. create stores the suppliers. Every get call asks each supplier for a value and passes
 * the results to newInstance.
 */
package com.rentenia.sdk.android.api.feature.data.rpc;

import di.core.Supplier;

import com.rentenia.sdk.android.api.feature.data.FeatureRequestProvider;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RpcFeatureRequestDataProvider_Factory implements Supplier {
  private final Supplier transportProvider;

  private final Supplier requestProvider;

  private final Supplier rpcRequestProvider;

  private RpcFeatureRequestDataProvider_Factory(
      Supplier transportProvider,
      Supplier requestProvider,
      Supplier rpcRequestProvider) {
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
    this.rpcRequestProvider = rpcRequestProvider;
  }

  @Override
  public RpcFeatureRequestDataProvider get() {
    // The raw suppliers make these casts unchecked. A supplier of the wrong type fails here, and a
    // transport with the wrong message type fails later, when it is used.
    return newInstance((ITransport) transportProvider.get(), (FeatureRequestProvider) requestProvider.get(),
        (RpcFeatureSpecificRequestProvider) rpcRequestProvider.get());
  }

  public static RpcFeatureRequestDataProvider_Factory create(
      Supplier transportProvider,
      Supplier requestProvider,
      Supplier rpcRequestProvider) {
    return new RpcFeatureRequestDataProvider_Factory(transportProvider, requestProvider, rpcRequestProvider);
  }

  /**
   * Lets callers build the provider directly from ready instances; the wildcard
   * GeneratedMessageLite types accept any lite protobuf message.
   */
  public static RpcFeatureRequestDataProvider newInstance(
      ITransport<GeneratedMessageLite<?, ?>> transport,
      FeatureRequestProvider<GeneratedMessageLite<?, ?>> requestProvider,
      RpcFeatureSpecificRequestProvider rpcRequestProvider) {
    return new RpcFeatureRequestDataProvider(transport, requestProvider, rpcRequestProvider);
  }
}
