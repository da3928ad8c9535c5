package com.rentenia.sdk.android.api.feature.data.rpc;

import Ur.h_2;

import com.rentenia.sdk.android.api.feature.data.FeatureRequestProvider;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds an RpcFeatureRequestDataProvider. It has the same shape as the AT factory, but its
 * transport and request provider carry protobuf lite messages instead of byte[]. Each get()
 * creates a new instance.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RpcFeatureRequestDataProvider_Factory implements h_2 {
  private final h_2 transportProvider;

  private final h_2 requestProvider;

  private final h_2 rpcRequestProvider;

  private RpcFeatureRequestDataProvider_Factory(
      h_2 transportProvider,
      h_2 requestProvider,
      h_2 rpcRequestProvider) {
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
    this.rpcRequestProvider = rpcRequestProvider;
  }

  @Override
  public RpcFeatureRequestDataProvider get() {
    // These raw casts check only ITransport and FeatureRequestProvider. They do not check that the
    // payload type is GeneratedMessageLite.
    return newInstance((ITransport) transportProvider.get(), (FeatureRequestProvider) requestProvider.get(),
        (RpcFeatureSpecificRequestProvider) rpcRequestProvider.get());
  }

  public static RpcFeatureRequestDataProvider_Factory create(
      h_2 transportProvider,
      h_2 requestProvider,
      h_2 rpcRequestProvider) {
    return new RpcFeatureRequestDataProvider_Factory(transportProvider, requestProvider, rpcRequestProvider);
  }

  public static RpcFeatureRequestDataProvider newInstance(
      ITransport<GeneratedMessageLite<?, ?>> transport,
      FeatureRequestProvider<GeneratedMessageLite<?, ?>> requestProvider,
      RpcFeatureSpecificRequestProvider rpcRequestProvider) {
    return new RpcFeatureRequestDataProvider(transport, requestProvider, rpcRequestProvider);
  }
}
