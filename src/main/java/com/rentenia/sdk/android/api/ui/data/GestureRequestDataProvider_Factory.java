/*
 * Builds GestureRequestDataProvider instances for a Supplier-based injection graph. create stores
 * two suppliers, and each get call takes a transport and a request provider from them and passes
 * both to newInstance, which calls the constructor. Nothing is cached here, so every get returns a
 * new provider object.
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
public final class GestureRequestDataProvider_Factory<T> implements Supplier<GestureRequestDataProvider<T>> {
  private final Supplier<ITransport<T>> transportProvider;

  private final Supplier<GestureRequestProvider<T>> requestProvider;

  private GestureRequestDataProvider_Factory(Supplier<ITransport<T>> transportProvider,
      Supplier<GestureRequestProvider<T>> requestProvider) {
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public GestureRequestDataProvider<T> get() {
    // Both dependencies are resolved on each call, transport first and request provider second,
    // not once when the factory is created.
    return newInstance(transportProvider.get(), requestProvider.get());
  }

  public static <T> GestureRequestDataProvider_Factory<T> create(
      Supplier<ITransport<T>> transportProvider, Supplier<GestureRequestProvider<T>> requestProvider) {
    return new GestureRequestDataProvider_Factory<T>(transportProvider, requestProvider);
  }

  public static <T> GestureRequestDataProvider<T> newInstance(ITransport<T> transport,
      GestureRequestProvider<T> requestProvider) {
    return new GestureRequestDataProvider<T>(transport, requestProvider);
  }
}
