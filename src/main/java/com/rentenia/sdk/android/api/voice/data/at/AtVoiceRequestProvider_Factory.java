/*
 * Dagger factory that builds an AtVoiceRequestProvider from a Transport supplier; create wraps the
 * supplier, and each get call reads a Transport and constructs a new provider.
 */
package com.rentenia.sdk.android.api.voice.data.at;

import di.core.Supplier;

import com.rentenia.sdk.android.api.voice.data.Transport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AtVoiceRequestProvider_Factory implements Supplier {
  private final Supplier transportProvider;

  private AtVoiceRequestProvider_Factory(Supplier transportProvider) {
    this.transportProvider = transportProvider;
  }

  @Override
  public AtVoiceRequestProvider get() {
    // The supplier is untyped, so a value that is not a Transport fails here with
    // ClassCastException, not in create.
    return newInstance((Transport) transportProvider.get());
  }

  public static AtVoiceRequestProvider_Factory create(Supplier transportProvider) {
    return new AtVoiceRequestProvider_Factory(transportProvider);
  }

  public static AtVoiceRequestProvider newInstance(Transport transport) {
    return new AtVoiceRequestProvider(transport);
  }
}
