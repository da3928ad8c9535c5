/*
 * Builds an AutoMuteDataProvider on each get() by pulling a transport and a request provider from
 * two suppliers and passing them to
 * DataProviderModule.Companion.provideRequestAutoMuteDataProvider. Instances come only from the
 * static create method, and the static provide method can also be called directly without a
 * factory instance.
 */
package com.rentenia.sdk.android.api.automute.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.automute.data.RequestProvider;
import com.rentenia.sdk.android.api.automute.domain.dataProvider.AutoMuteDataProvider;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataProviderModule_Companion_ProvideRequestAutoMuteDataProviderFactory implements Supplier {
  private final Supplier transportProvider;

  private final Supplier requestProvider;

  private DataProviderModule_Companion_ProvideRequestAutoMuteDataProviderFactory(
      Supplier transportProvider,
      Supplier requestProvider) {
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public AutoMuteDataProvider get() {
    // Both suppliers are raw, so these casts are unchecked: a supplier yielding the wrong type
    // fails here with ClassCastException, not when the graph is wired. Both suppliers are queried
    // on every call.
    return provideRequestAutoMuteDataProvider((ITransport) transportProvider.get(), (RequestProvider) requestProvider.get());
  }

  public static DataProviderModule_Companion_ProvideRequestAutoMuteDataProviderFactory create(
      Supplier transportProvider,
      Supplier requestProvider) {
    return new DataProviderModule_Companion_ProvideRequestAutoMuteDataProviderFactory(transportProvider, requestProvider);
  }

  public static AutoMuteDataProvider provideRequestAutoMuteDataProvider(
      ITransport<byte[]> transport, RequestProvider<byte[]> requestProvider) {
    AutoMuteDataProvider provider = DataProviderModule.Companion.provideRequestAutoMuteDataProvider(transport, requestProvider);
    // Turns a null from the module method into an immediate exception, so callers never receive a
    // null data provider.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
