/*
 * Builds an AtFeatureRequestDataProvider from three suppliers: a byte-array transport, a generic
 * feature request provider and an AT-specific request provider. The factory class is generated by
 * Dagger. create only stores the suppliers. Each get call asks every supplier for a value and
 * passes the results to newInstance, so whether providers share those parts depends on the
 * suppliers.
 */
package com.rentenia.sdk.android.api.feature.data.at;

import di.core.Supplier;

import com.rentenia.sdk.android.api.feature.data.FeatureRequestProvider;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AtFeatureRequestDataProvider_Factory implements Supplier {
  private final Supplier transportProvider;

  private final Supplier requestProvider;

  private final Supplier atRequestProvider;

  private AtFeatureRequestDataProvider_Factory(
      Supplier transportProvider,
      Supplier requestProvider,
      Supplier atRequestProvider) {
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
    this.atRequestProvider = atRequestProvider;
  }

  @Override
  public AtFeatureRequestDataProvider get() {
    // The suppliers are raw, so these casts are unchecked; a supplier that returns the wrong type
    // fails here with ClassCastException.
    return newInstance((ITransport) transportProvider.get(), (FeatureRequestProvider) requestProvider.get(),
        (AtFeatureSpecificRequestProvider) atRequestProvider.get());
  }

  public static AtFeatureRequestDataProvider_Factory create(
      Supplier transportProvider,
      Supplier requestProvider,
      Supplier atRequestProvider) {
    return new AtFeatureRequestDataProvider_Factory(transportProvider, requestProvider, atRequestProvider);
  }

  /**
   * Builds the provider directly from ready instances, without suppliers.
   */
  public static AtFeatureRequestDataProvider newInstance(ITransport<byte[]> transport,
      FeatureRequestProvider<byte[]> requestProvider,
      AtFeatureSpecificRequestProvider atRequestProvider) {
    return new AtFeatureRequestDataProvider(transport, requestProvider, atRequestProvider);
  }
}
