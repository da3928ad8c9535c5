/*
 * Connects the DataProviderModule companion's provider method to the Supplier interface and yields
 * a BassDataProvider over byte[] messages. Each get() pulls a transport and a request provider
 * from the stored suppliers. It passes them to the companion method and rejects a null result. The
 * static method can also be called directly with dependencies already in hand. The scope
 * annotation only records ApiScope, and this class itself keeps no instance between get() calls.
 */
package com.rentenia.sdk.android.api.bass.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.bass.data.IBassRequestProvider;
import com.rentenia.sdk.android.api.bass.domain.repository.BassDataProvider;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataProviderModule_Companion_ProvideBassRequestDataProviderFactory implements Supplier {
  private final Supplier transportProvider;

  private final Supplier requestProvider;

  private DataProviderModule_Companion_ProvideBassRequestDataProviderFactory(
      Supplier transportProvider,
      Supplier requestProvider) {
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public BassDataProvider<byte[]> get() {
    // The transport is resolved before the request provider. The casts verify only the interface,
    // not the byte[] type argument.
    return provideBassRequestDataProvider((ITransport) transportProvider.get(),
        (IBassRequestProvider) requestProvider.get());
  }

  public static DataProviderModule_Companion_ProvideBassRequestDataProviderFactory create(
      Supplier transportProvider,
      Supplier requestProvider) {
    return new DataProviderModule_Companion_ProvideBassRequestDataProviderFactory(transportProvider, requestProvider);
  }

  public static BassDataProvider<byte[]> provideBassRequestDataProvider(
      ITransport<byte[]> transport, IBassRequestProvider<byte[]> requestProvider) {
    // The companion method's result is assigned to a raw BassDataProvider. That unchecked
    // assignment is what allows it to be returned as BassDataProvider<byte[]>.
    BassDataProvider provider = DataProviderModule.Companion.provideBassRequestDataProvider(transport, requestProvider);
    // Dagger's Preconditions.checkNotNull throws NullPointerException when the module yields null,
    // so a null provider never reaches callers of this method.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
