/*
 * Exposes the module method that builds the RPC-qualified ISendCommandDataProvider as a Supplier.
 * Each get() reads a transport from transportProvider and passes it with the stored
 * DataProviderModule to the static provide method, which calls the module and rejects a null
 * result. The ApiScope metadata records the binding's scope, while this class keeps no value
 * between calls.
 */
package com.rentenia.sdk.android.api.customCommand.data.di;

import di.core.Supplier;

import com.rentenia.sdk.android.api.customCommand.domain.repository.ISendCommandDataProvider;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata({
    "com.rentenia.sdk.android.transport.annotation.RPC"
})
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@SuppressWarnings("KotlinInternal")
public final class DataProviderModule_ProvideRpcSendCommandRequestDataProviderFactory implements Supplier {
  // The module instance whose provide method decides which ISendCommandDataProvider to return.
  private final DataProviderModule module;

  private final Supplier transportProvider;

  private DataProviderModule_ProvideRpcSendCommandRequestDataProviderFactory(
      DataProviderModule module,
      Supplier transportProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
  }

  @Override
  public ISendCommandDataProvider get() {
    return provideRpcSendCommandRequestDataProvider(module, (ITransport) transportProvider.get());
  }

  public static DataProviderModule_ProvideRpcSendCommandRequestDataProviderFactory create(
      DataProviderModule module,
      Supplier transportProvider) {
    return new DataProviderModule_ProvideRpcSendCommandRequestDataProviderFactory(module, transportProvider);
  }

  public static ISendCommandDataProvider provideRpcSendCommandRequestDataProvider(
      DataProviderModule instance, ITransport<GeneratedMessageLite<?, ?>> transport) {
    ISendCommandDataProvider provider = instance.provideRpcSendCommandRequestDataProvider(transport);
    // Preconditions.checkNotNull throws NullPointerException when the module returns null, so
    // callers never receive null.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
