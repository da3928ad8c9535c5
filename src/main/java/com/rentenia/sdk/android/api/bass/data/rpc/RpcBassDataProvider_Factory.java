/*
 * Produces RpcBassDataProvider objects whose transport and request provider carry protobuf lite
 * messages. create() keeps the two suppliers. Every get() resolves both, transport first, casts
 * them to the interfaces the constructor needs and builds a new provider, so the factory caches
 * nothing.
 */
package com.rentenia.sdk.android.api.bass.data.rpc;

import di.core.Supplier;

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
public final class RpcBassDataProvider_Factory implements Supplier {
  private final Supplier transportProvider;

  private final Supplier requestProvider;

  private RpcBassDataProvider_Factory(
      Supplier transportProvider,
      Supplier requestProvider) {
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public RpcBassDataProvider get() {
    // The raw casts do not check the GeneratedMessageLite type argument. Only the interface type
    // is verified at run time, so a supplier of the wrong interface throws ClassCastException
    // here.
    return newInstance((ITransport) transportProvider.get(), (IBassRequestProviderWithConfig) requestProvider.get());
  }

  public static RpcBassDataProvider_Factory create(
      Supplier transportProvider,
      Supplier requestProvider) {
    return new RpcBassDataProvider_Factory(transportProvider, requestProvider);
  }

  // Callers that already hold both dependencies can call this directly and skip the suppliers.
  public static RpcBassDataProvider newInstance(
      ITransport<GeneratedMessageLite<?, ?>> transport,
      IBassRequestProviderWithConfig<GeneratedMessageLite<?, ?>> requestProvider) {
    return new RpcBassDataProvider(transport, requestProvider);
  }
}
