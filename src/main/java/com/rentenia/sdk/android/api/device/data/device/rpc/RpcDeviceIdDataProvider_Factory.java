/*
 * Builds a new RpcDeviceIdDataProvider from a transport supplier and a device request supplier,
 * reading both on each get call and caching nothing. The qualifier metadata names the RPC
 * transport annotation, and newInstance fixes both dependencies to GeneratedMessageLite messages.
 * create is the only way to obtain the factory.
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
public final class RpcDeviceIdDataProvider_Factory implements Supplier {
  private final Supplier transportProvider;

  private final Supplier deviceRequestProvider;

  private RpcDeviceIdDataProvider_Factory(
      Supplier transportProvider,
      Supplier deviceRequestProvider) {
    this.transportProvider = transportProvider;
    this.deviceRequestProvider = deviceRequestProvider;
  }

  @Override
  public RpcDeviceIdDataProvider get() {
    // Because of erasure, only ITransport and IDeviceRequestProvider are checked at runtime. Their
    // GeneratedMessageLite type argument is not checked.
    return newInstance((ITransport) transportProvider.get(), (IDeviceRequestProvider) deviceRequestProvider.get());
  }

  public static RpcDeviceIdDataProvider_Factory create(
      Supplier transportProvider,
      Supplier deviceRequestProvider) {
    return new RpcDeviceIdDataProvider_Factory(transportProvider, deviceRequestProvider);
  }

  public static RpcDeviceIdDataProvider newInstance(
      ITransport<GeneratedMessageLite<?, ?>> transport,
      IDeviceRequestProvider<GeneratedMessageLite<?, ?>> deviceRequestProvider) {
    return new RpcDeviceIdDataProvider(transport, deviceRequestProvider);
  }
}
