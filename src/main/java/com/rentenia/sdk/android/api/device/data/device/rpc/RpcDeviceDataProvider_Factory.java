/*
 * Builds a new RpcDeviceDataProvider on every get call from three suppliers: a transport, a device
 * request provider and a device info request provider. The suppliers are read in that order, their
 * raw results are cast, and the values go through newInstance, whose signature fixes the message
 * type to protobuf GeneratedMessageLite. The qualifier metadata names the RPC transport
 * annotation. The constructor is private, so create is the only way to obtain the factory.
 */
package com.rentenia.sdk.android.api.device.data.device.rpc;

import di.core.Supplier;

import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceInfoRequestProvider;
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceRequestProvider;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
public final class RpcDeviceDataProvider_Factory implements Supplier {
  private final Supplier transportProvider;

  private final Supplier requestProvider;

  private final Supplier requestInfoProvider;

  private RpcDeviceDataProvider_Factory(
      Supplier transportProvider,
      Supplier requestProvider,
      Supplier requestInfoProvider) {
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
    this.requestInfoProvider = requestInfoProvider;
  }

  @Override
  public RpcDeviceDataProvider get() {
    // Generic type arguments are erased, so these casts check only the interface types. A
    // transport or request provider built for another message type passes this point without
    // error.
    return newInstance((ITransport) transportProvider.get(), (IDeviceRequestProvider) requestProvider.get(),
        (IDeviceInfoRequestProvider) requestInfoProvider.get());
  }

  public static RpcDeviceDataProvider_Factory create(
      Supplier transportProvider,
      Supplier requestProvider,
      Supplier requestInfoProvider) {
    return new RpcDeviceDataProvider_Factory(transportProvider, requestProvider, requestInfoProvider);
  }

  public static RpcDeviceDataProvider newInstance(
      ITransport<GeneratedMessageLite<?, ?>> transport,
      IDeviceRequestProvider<GeneratedMessageLite<?, ?>> requestProvider,
      IDeviceInfoRequestProvider<GeneratedMessageLite<?, ?>> requestInfoProvider) {
    return new RpcDeviceDataProvider(transport, requestProvider, requestInfoProvider);
  }
}
