/*
 * Builds EchoRequestDataProvider objects for any message type T from a transport and a request
 * provider pulled from two suppliers. get() resolves both suppliers and hands them to newInstance,
 * so each call constructs a fresh provider, while create only stores the suppliers.
 */
package com.rentenia.sdk.android.api.echo.data;

import di.core.Supplier;

import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EchoRequestDataProvider_Factory<T> implements Supplier {
  private final Supplier transportProvider;

  private final Supplier requestProvider;

  private EchoRequestDataProvider_Factory(Supplier transportProvider,
      Supplier requestProvider) {
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public EchoRequestDataProvider<T> get() {
    // The suppliers are raw, so these casts are unchecked. A supplier that yields another type
    // fails here with ClassCastException, not when create is called.
    return newInstance((ITransport) transportProvider.get(), (IEchoRequestProvider) requestProvider.get());
  }

  public static <T> EchoRequestDataProvider_Factory<T> create(
      Supplier transportProvider,
      Supplier requestProvider) {
    return new EchoRequestDataProvider_Factory<T>(transportProvider, requestProvider);
  }

  public static <T> EchoRequestDataProvider<T> newInstance(ITransport<T> transport,
      IEchoRequestProvider<T> requestProvider) {
    return new EchoRequestDataProvider<T>(transport, requestProvider);
  }
}
