/*
 * Builds a UiDataProvider for protobuf-message requests by resolving a transport component and a
 * UiRequestProvider typed on GeneratedMessageLite. Both go to
 * RepositoryModule.Companion.provideRpcGaiaUiDataProvider. Each get() resolves the two suppliers
 * again and delegates again, with nothing cached here. A null result from the module method raises
 * a NullPointerException.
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

/**
 * The binding is recorded under the ApiScope scope and two qualifiers, RPCGAIA and RPC.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "com.rentenia.sdk.android.transport.annotation.RPCGAIA",
    "com.rentenia.sdk.android.transport.annotation.RPC"
})
@DaggerGenerated
public final class RepositoryModule_Companion_ProvideRpcGaiaUiDataProviderFactory implements Supplier {
  private final Supplier transportProvider;

  // The raw UiRequestProvider cast in get() does not check the GeneratedMessageLite type argument
  // at runtime; a provider of another message type would pass the cast.
  private final Supplier requestDataProvider;

  private RepositoryModule_Companion_ProvideRpcGaiaUiDataProviderFactory(
      Supplier transportProvider,
      Supplier requestDataProvider) {
    this.transportProvider = transportProvider;
    this.requestDataProvider = requestDataProvider;
  }

  @Override
  public UiDataProvider get() {
    // Evaluation is left to right, so the transport supplier is asked first.
    return provideRpcGaiaUiDataProvider((TransportComponent) transportProvider.get(),
        (UiRequestProvider) requestDataProvider.get());
  }

  public static RepositoryModule_Companion_ProvideRpcGaiaUiDataProviderFactory create(
      Supplier transportProvider,
      Supplier requestDataProvider) {
    return new RepositoryModule_Companion_ProvideRpcGaiaUiDataProviderFactory(transportProvider, requestDataProvider);
  }

  // Unlike the byte-array providers, this one takes protobuf-lite messages as its request type.
  // The result must be non-null.
  public static UiDataProvider provideRpcGaiaUiDataProvider(TransportComponent transport,
      UiRequestProvider<GeneratedMessageLite<?, ?>> requestDataProvider) {
    UiDataProvider provider = RepositoryModule.Companion.provideRpcGaiaUiDataProvider(transport, requestDataProvider);
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
