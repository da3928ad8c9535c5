/*
 * Builds BassRequestDataProvider objects from two Suppliers, one for the transport and one for the
 * request provider. create() only stores the suppliers. Each get() asks both for a value,
 * transport first, casts the results and passes them to newInstance, so every call yields a new
 * provider.
 */
package com.rentenia.sdk.android.api.bass.data;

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
public final class BassRequestDataProvider_Factory<T> implements Supplier {
  private final Supplier transportProvider;

  private final Supplier requestProvider;

  private BassRequestDataProvider_Factory(Supplier transportProvider,
      Supplier requestProvider) {
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public BassRequestDataProvider<T> get() {
    // The casts check only the interface types. Because T is erased, a transport and request
    // provider of mismatched element types pass unnoticed here, while a supplier of some other
    // interface throws ClassCastException.
    return newInstance((ITransport) transportProvider.get(), (IBassRequestProvider) requestProvider.get());
  }

  public static <T> BassRequestDataProvider_Factory<T> create(Supplier transportProvider,
      Supplier requestProvider) {
    return new BassRequestDataProvider_Factory<>(transportProvider, requestProvider);
  }

  public static <T> BassRequestDataProvider<T> newInstance(ITransport<T> transport,
      IBassRequestProvider<T> requestProvider) {
    return new BassRequestDataProvider<>(transport, requestProvider);
  }
}
