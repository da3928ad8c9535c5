/*
 * Supplies the EchoDataProvider by resolving a transport and an echo request provider and passing
 * them to DataProviderModule.Companion, the Kotlin companion that holds the binding. get()
 * resolves both suppliers on every call and forwards to the static method, which rejects a null
 * result. DaggerEchoComponent wraps this factory in DoubleCheck.doubleCheck and gives it the RPC
 * transport supplier and the RPC request provider supplier.
 */
package com.rentenia.sdk.android.api.echo.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.echo.data.IEchoRequestProvider;
import com.rentenia.sdk.android.api.echo.domain.repository.EchoDataProvider;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataProviderModule_Companion_ProvideEchoRequestDataProviderFactory implements Supplier {
  private final Supplier transportProvider;

  private final Supplier requestProvider;

  private DataProviderModule_Companion_ProvideEchoRequestDataProviderFactory(
      Supplier transportProvider,
      Supplier requestProvider) {
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public EchoDataProvider get() {
    // Both suppliers are raw, so these casts are unchecked and the message-lite type argument is
    // not checked at runtime.
    return provideEchoRequestDataProvider((ITransport) transportProvider.get(),
        (IEchoRequestProvider) requestProvider.get());
  }

  public static DataProviderModule_Companion_ProvideEchoRequestDataProviderFactory create(
      Supplier transportProvider,
      Supplier requestProvider) {
    return new DataProviderModule_Companion_ProvideEchoRequestDataProviderFactory(transportProvider, requestProvider);
  }

  public static EchoDataProvider provideEchoRequestDataProvider(
      ITransport<GeneratedMessageLite<?, ?>> transport,
      IEchoRequestProvider<GeneratedMessageLite<?, ?>> requestProvider) {
    EchoDataProvider dataProvider = DataProviderModule.Companion.provideEchoRequestDataProvider(transport, requestProvider);
    // A null from the module becomes a NullPointerException here, so get() never returns null.
    Preconditions.checkNotNull(dataProvider);
    return dataProvider;
  }
}
