/*
 * Builds a new RpcTwsDataProvider from a transport supplier and a device request supplier. Both
 * are read on each get call, and no instance is kept. The qualifier metadata names the RPC
 * transport annotation, and newInstance fixes both dependencies to GeneratedMessageLite messages.
 * create is the only way to obtain the factory, because the constructor is private.
 */
package com.rentenia.sdk.android.api.device.data.device.rpc;

import di.core.Supplier;

import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceRequestProvider;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
public final class RpcTwsDataProvider_Factory implements Supplier {
  private final Supplier transportProvider;

  private final Supplier requestProvider;

  private RpcTwsDataProvider_Factory(
      Supplier transportProvider,
      Supplier requestProvider) {
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public RpcTwsDataProvider get() {
    // Arguments are evaluated left to right, so the transport supplier is read before the request
    // supplier. The raw casts check only the interface types, not the message type.
    return newInstance((ITransport) transportProvider.get(), (IDeviceRequestProvider) requestProvider.get());
  }

  public static RpcTwsDataProvider_Factory create(
      Supplier transportProvider,
      Supplier requestProvider) {
    return new RpcTwsDataProvider_Factory(transportProvider, requestProvider);
  }

  public static RpcTwsDataProvider newInstance(ITransport<GeneratedMessageLite<?, ?>> transport,
      IDeviceRequestProvider<GeneratedMessageLite<?, ?>> requestProvider) {
    return new RpcTwsDataProvider(transport, requestProvider);
  }
}
