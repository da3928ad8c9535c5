/*
 * Builds a UiDataProvider from a transport component and a UiRequestProvider of protobuf-lite
 * messages by calling RepositoryModule.Companion.provideRpcUiDataProvider. It has the same inputs
 * as the RPCGAIA variant but is bound only under the RPC qualifier and calls a different module
 * method. Each get() resolves both suppliers again, and a null module result throws a
 * NullPointerException.
 */
package com.rentenia.sdk.android.api.ui.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.ui.data.UiRequestProvider;
import com.rentenia.sdk.android.api.ui.domain.repository.UiDataProvider;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
public final class RepositoryModule_Companion_ProvideRpcUiDataProviderFactory implements Supplier {
  private final Supplier transportProvider;

  /**
   * get() casts this supplier's result to a raw UiRequestProvider, so the GeneratedMessageLite
   * type argument goes unchecked at runtime.
   */
  private final Supplier requestDataProvider;

  private RepositoryModule_Companion_ProvideRpcUiDataProviderFactory(
      Supplier transportProvider,
      Supplier requestDataProvider) {
    this.transportProvider = transportProvider;
    this.requestDataProvider = requestDataProvider;
  }

  @Override
  public UiDataProvider get() {
    // The transport supplier is resolved before the request supplier, following Java's
    // left-to-right argument evaluation.
    return provideRpcUiDataProvider((TransportComponent) transportProvider.get(),
        (UiRequestProvider) requestDataProvider.get());
  }

  public static RepositoryModule_Companion_ProvideRpcUiDataProviderFactory create(
      Supplier transportProvider,
      Supplier requestDataProvider) {
    return new RepositoryModule_Companion_ProvideRpcUiDataProviderFactory(transportProvider, requestDataProvider);
  }

  /**
   * Can be called directly without suppliers; it throws a NullPointerException if the module
   * returns null.
   */
  public static UiDataProvider provideRpcUiDataProvider(TransportComponent transport,
      UiRequestProvider<GeneratedMessageLite<?, ?>> requestDataProvider) {
    UiDataProvider provider = RepositoryModule.Companion.provideRpcUiDataProvider(transport, requestDataProvider);
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
