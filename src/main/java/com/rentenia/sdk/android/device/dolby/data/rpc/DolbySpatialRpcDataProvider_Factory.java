/*
 * Builds DolbySpatialRpcDataProvider objects from an injected transport and request provider.
 * create() binds the two suppliers to a new factory. Each get() takes one value from each
 * supplier, casts them to ITransport and IDolbySpatialRequestProvider, and passes them to
 * newInstance(), which returns a new provider.
 */
package com.rentenia.sdk.android.device.dolby.data.rpc;

import di.core.Supplier;

import com.rentenia.sdk.android.device.dolby.domain.IDolbySpatialRequestProvider;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
public final class DolbySpatialRpcDataProvider_Factory implements Supplier {
  private final Supplier transportProvider;

  private final Supplier requestProvider;

  @Override
  public DolbySpatialRpcDataProvider get() {
    // A supplier whose value is not of the expected interface makes the cast throw
    // ClassCastException at this point.
    return newInstance((ITransport) transportProvider.get(), (IDolbySpatialRequestProvider) requestProvider.get());
  }

  private DolbySpatialRpcDataProvider_Factory(
      Supplier transportProvider,
      Supplier requestProvider) {
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  public static DolbySpatialRpcDataProvider_Factory create(
      Supplier transportProvider,
      Supplier requestProvider) {
    return new DolbySpatialRpcDataProvider_Factory(transportProvider, requestProvider);
  }

  /**
   * Both parameters are typed over protobuf GeneratedMessageLite messages, so the transport and
   * the request provider must work with that same message type.
   */
  public static DolbySpatialRpcDataProvider newInstance(
      ITransport<GeneratedMessageLite<?, ?>> transport,
      IDolbySpatialRequestProvider<GeneratedMessageLite<?, ?>> requestProvider) {
    return new DolbySpatialRpcDataProvider(transport, requestProvider);
  }
}
