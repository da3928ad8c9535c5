/*
 * Dagger factory that builds RpcEqRequestDataProvider from three suppliers: a transport over
 * protobuf lite messages, a request provider for the same message type, and a band-info converter.
 * Callers obtain the factory through create, and every get call pulls a value from each supplier
 * and hands them to newInstance, so whether dependencies are shared between providers depends
 * entirely on the suppliers given.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.rpc;

import di.core.Supplier;

import com.rentenia.sdk.android.api.equalizer.data.IEqRequestProvider;
import com.rentenia.sdk.android.api.equalizer.feature.domain.rpc.converter.RpcEqBandInfoConverter;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RpcEqRequestDataProvider_Factory implements Supplier<RpcEqRequestDataProvider> {
  private final Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider;

  private final Supplier<IEqRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider;

  private final Supplier<RpcEqBandInfoConverter> rpcEqBandInfoConverterProvider;

  // Private so instances come only from create; the suppliers are stored without being called, so
  // no dependency is built until get runs.
  private RpcEqRequestDataProvider_Factory(
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IEqRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider,
      Supplier<RpcEqBandInfoConverter> rpcEqBandInfoConverterProvider) {
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
    this.rpcEqBandInfoConverterProvider = rpcEqBandInfoConverterProvider;
  }

  @Override
  public RpcEqRequestDataProvider get() {
    // Suppliers are read in constructor order (transport, request provider, converter) and each
    // call constructs a separate RpcEqRequestDataProvider.
    return newInstance(transportProvider.get(), requestProvider.get(), rpcEqBandInfoConverterProvider.get());
  }

  public static RpcEqRequestDataProvider_Factory create(
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IEqRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider,
      Supplier<RpcEqBandInfoConverter> rpcEqBandInfoConverterProvider) {
    return new RpcEqRequestDataProvider_Factory(transportProvider, requestProvider, rpcEqBandInfoConverterProvider);
  }

  // Construction path that skips the suppliers, for callers that already hold all three
  // dependencies.
  public static RpcEqRequestDataProvider newInstance(
      ITransport<GeneratedMessageLite<?, ?>> transport,
      IEqRequestProvider<GeneratedMessageLite<?, ?>> requestProvider,
      RpcEqBandInfoConverter rpcEqBandInfoConverter) {
    return new RpcEqRequestDataProvider(transport, requestProvider, rpcEqBandInfoConverter);
  }
}
