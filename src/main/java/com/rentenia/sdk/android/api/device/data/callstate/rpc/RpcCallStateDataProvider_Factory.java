/*
 * Builds RpcCallStateDataProvider instances from two suppliers, one for the transport and one for
 * the call state request provider. create stores the suppliers. Each get call asks both suppliers
 * for a value, casts the values and passes them to newInstance, which calls the constructor
 * directly. The qualifier metadata names the RPC annotation, so the transport is expected to come
 * from a binding under that qualifier.
 */
package com.rentenia.sdk.android.api.device.data.callstate.rpc;

import di.core.Supplier;

import com.rentenia.sdk.android.api.device.domain.dataProvider.callstate.ICallStateRequestProvider;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RpcCallStateDataProvider_Factory implements Supplier {
  private final Supplier transportProvider;

  private final Supplier requestProvider;

  private RpcCallStateDataProvider_Factory(
      Supplier transportProvider,
      Supplier requestProvider) {
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public RpcCallStateDataProvider get() {
    // Only the raw types are checked here. A supplier that returns something other than an
    // ITransport or ICallStateRequestProvider throws ClassCastException, but a wrong message type
    // argument is not caught.
    return newInstance((ITransport) transportProvider.get(), (ICallStateRequestProvider) requestProvider.get());
  }

  // The constructor is private, so create is the only way to get a factory. It stores the
  // suppliers as given, with no null check.
  public static RpcCallStateDataProvider_Factory create(
      Supplier transportProvider,
      Supplier requestProvider) {
    return new RpcCallStateDataProvider_Factory(transportProvider, requestProvider);
  }

  public static RpcCallStateDataProvider newInstance(
      ITransport<GeneratedMessageLite<?, ?>> transport,
      ICallStateRequestProvider<GeneratedMessageLite<?, ?>> requestProvider) {
    return new RpcCallStateDataProvider(transport, requestProvider);
  }
}
