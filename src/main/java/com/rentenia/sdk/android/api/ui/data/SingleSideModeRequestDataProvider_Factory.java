/*
 * Builds SingleSideModeRequestDataProvider instances from a transport supplier and a
 * request-provider supplier captured by create. Each get call asks both suppliers for current
 * values and hands them to newInstance, which runs the constructor. Every call therefore yields a
 * fresh provider, and the two suppliers are consulted again each time.
 */
package com.rentenia.sdk.android.api.ui.data;

import di.core.Supplier;

import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingleSideModeRequestDataProvider_Factory<T> implements Supplier<SingleSideModeRequestDataProvider<T>> {
  private final Supplier<ITransport<T>> transportProvider;

  private final Supplier<SingleSideModeRequestProvider<T>> requestProvider;

  private SingleSideModeRequestDataProvider_Factory(Supplier<ITransport<T>> transportProvider,
      Supplier<SingleSideModeRequestProvider<T>> requestProvider) {
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public SingleSideModeRequestDataProvider<T> get() {
    // The order is transport, then request provider, matching the constructor parameters of
    // newInstance.
    return newInstance(transportProvider.get(), requestProvider.get());
  }

  public static <T> SingleSideModeRequestDataProvider_Factory<T> create(
      Supplier<ITransport<T>> transportProvider,
      Supplier<SingleSideModeRequestProvider<T>> requestProvider) {
    return new SingleSideModeRequestDataProvider_Factory<T>(transportProvider, requestProvider);
  }

  public static <T> SingleSideModeRequestDataProvider<T> newInstance(ITransport<T> transport,
      SingleSideModeRequestProvider<T> requestProvider) {
    return new SingleSideModeRequestDataProvider<T>(transport, requestProvider);
  }
}
