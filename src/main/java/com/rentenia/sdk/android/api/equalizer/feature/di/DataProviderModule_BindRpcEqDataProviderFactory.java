/*
 * Supplier that builds the RPC-qualified GeneralEqDataProvider for the API scope. Each get() pulls
 * a transport, a request provider and a band-info converter from its three suppliers and passes
 * them, with the module, to the module's bindRpcEqDataProvider. The private constructor leaves
 * create() as the way to build the factory. The static bind method can also be called directly
 * with ready objects. Nothing is kept between calls, so every get() asks the module again.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.google.protobuf.GeneratedMessageLite;
import com.rentenia.sdk.android.api.equalizer.data.IEqRequestProvider;
import com.rentenia.sdk.android.api.equalizer.domain.repository.GeneralEqDataProvider;
import com.rentenia.sdk.android.api.equalizer.feature.domain.rpc.converter.RpcEqBandInfoConverter;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
  "com.rentenia.sdk.android.transport.annotation.RPC"
})
@DaggerGenerated
public final class DataProviderModule_BindRpcEqDataProviderFactory implements Supplier<GeneralEqDataProvider> {
  private final DataProviderModule module;

  // These suppliers are raw, and their results are cast in get(), so a supplier of the wrong type
  // fails there with ClassCastException. The GeneratedMessageLite type argument is not checked at
  // runtime.
  private final Supplier transportProvider;

  private final Supplier requestProvider;

  private final Supplier rpcEqBandInfoConverterProvider;

  private DataProviderModule_BindRpcEqDataProviderFactory(DataProviderModule module,
      Supplier transportProvider, Supplier requestProvider,
      Supplier rpcEqBandInfoConverterProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
    this.rpcEqBandInfoConverterProvider = rpcEqBandInfoConverterProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public GeneralEqDataProvider get() {
    return bindRpcEqDataProvider(module, (ITransport<GeneratedMessageLite<?, ?>>) transportProvider.get(), (IEqRequestProvider<GeneratedMessageLite<?, ?>>) requestProvider.get(), (RpcEqBandInfoConverter) rpcEqBandInfoConverterProvider.get());
  }

  public static DataProviderModule_BindRpcEqDataProviderFactory create(DataProviderModule module,
      Supplier transportProvider, Supplier requestProvider,
      Supplier rpcEqBandInfoConverterProvider) {
    return new DataProviderModule_BindRpcEqDataProviderFactory(module, transportProvider, requestProvider, rpcEqBandInfoConverterProvider);
  }

  public static GeneralEqDataProvider bindRpcEqDataProvider(DataProviderModule instance,
      ITransport<GeneratedMessageLite<?, ?>> transport,
      IEqRequestProvider<GeneratedMessageLite<?, ?>> requestProvider,
      RpcEqBandInfoConverter rpcEqBandInfoConverter) {
    // A null result from the module becomes a NullPointerException at once instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.bindRpcEqDataProvider(transport, requestProvider, rpcEqBandInfoConverter));
  }
}
