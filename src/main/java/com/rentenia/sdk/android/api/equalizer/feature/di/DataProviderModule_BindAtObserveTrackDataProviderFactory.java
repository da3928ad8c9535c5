/*
 * Supplies the track-observation data provider that works over the AT transport. create() records
 * a DataProviderModule, a transport supplier and an observe-track request-provider supplier. On
 * each get() the two suppliers are read, their raw results are cast and the static
 * bindAtObserveTrackDataProvider passes them to the module method, rejecting a null result. The
 * metadata marks ApiScope scoping and an AT-qualified transport. DaggerEqComponent wraps this
 * factory with DoubleCheck.provider and feeds it the same AT transport supplier used for auto-EQ.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.equalizer.data.IObserveTrackRequestProvider;
import com.rentenia.sdk.android.api.equalizer.domain.repository.IObserveTrackDataProvider;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
  "com.rentenia.sdk.android.transport.annotation.AT"
})
@DaggerGenerated
public final class DataProviderModule_BindAtObserveTrackDataProviderFactory implements Supplier {
  private final DataProviderModule module;

  private final Supplier transportProvider;

  private final Supplier requestProvider;

  private DataProviderModule_BindAtObserveTrackDataProviderFactory(DataProviderModule module,
      Supplier transportProvider,
      Supplier requestProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public IObserveTrackDataProvider get() {
    // Supplier values are fetched at call time, not at create(), so the transport reflects
    // whatever the supplier returns when get() runs.
    return bindAtObserveTrackDataProvider(module, (ITransport) transportProvider.get(), (IObserveTrackRequestProvider) requestProvider.get());
  }

  public static DataProviderModule_BindAtObserveTrackDataProviderFactory create(
      DataProviderModule module, Supplier transportProvider,
      Supplier requestProvider) {
    return new DataProviderModule_BindAtObserveTrackDataProviderFactory(module, transportProvider, requestProvider);
  }

  // Expects a byte[] transport and request provider, matching the AT transport's payload type.
  public static IObserveTrackDataProvider bindAtObserveTrackDataProvider(DataProviderModule instance,
      ITransport<byte[]> transport, IObserveTrackRequestProvider<byte[]> requestProvider) {
    IObserveTrackDataProvider dataProvider = instance.bindAtObserveTrackDataProvider(transport, requestProvider);
    // Throws NullPointerException rather than return a null data provider.
    Preconditions.checkNotNullFromProvides(dataProvider);
    return dataProvider;
  }
}
