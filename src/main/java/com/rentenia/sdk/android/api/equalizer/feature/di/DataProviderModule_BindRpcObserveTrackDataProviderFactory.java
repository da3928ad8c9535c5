/*
 * Supplier of the RPC-qualified IObserveTrackDataProvider for the API scope. Each get() takes a
 * transport and an observe-track request provider from its two suppliers and hands them to the
 * module's bindRpcObserveTrackDataProvider. The static create() wraps a module instance, and the
 * static bind method serves callers that already hold both objects. Every get() asks the module
 * again; nothing is kept.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.google.protobuf.GeneratedMessageLite;
import com.rentenia.sdk.android.api.equalizer.data.IObserveTrackRequestProvider;
import com.rentenia.sdk.android.api.equalizer.domain.repository.IObserveTrackDataProvider;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
  "com.rentenia.sdk.android.transport.annotation.RPC"
})
@DaggerGenerated
public final class DataProviderModule_BindRpcObserveTrackDataProviderFactory implements Supplier<IObserveTrackDataProvider> {
  private final DataProviderModule module;

  private final Supplier transportProvider;

  private final Supplier requestProvider;

  private DataProviderModule_BindRpcObserveTrackDataProviderFactory(DataProviderModule module,
      Supplier transportProvider, Supplier requestProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public IObserveTrackDataProvider get() {
    // Only the raw ITransport and IObserveTrackRequestProvider types are checked by these casts,
    // not the GeneratedMessageLite argument. A supplier of another type fails here with
    // ClassCastException.
    return bindRpcObserveTrackDataProvider(module, (ITransport<GeneratedMessageLite<?, ?>>) transportProvider.get(), (IObserveTrackRequestProvider<GeneratedMessageLite<?, ?>>) requestProvider.get());
  }

  public static DataProviderModule_BindRpcObserveTrackDataProviderFactory create(
      DataProviderModule module, Supplier transportProvider, Supplier requestProvider) {
    return new DataProviderModule_BindRpcObserveTrackDataProviderFactory(module, transportProvider, requestProvider);
  }

  public static IObserveTrackDataProvider bindRpcObserveTrackDataProvider(DataProviderModule instance,
      ITransport<GeneratedMessageLite<?, ?>> transport,
      IObserveTrackRequestProvider<GeneratedMessageLite<?, ?>> requestProvider) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.bindRpcObserveTrackDataProvider(transport, requestProvider));
  }
}
