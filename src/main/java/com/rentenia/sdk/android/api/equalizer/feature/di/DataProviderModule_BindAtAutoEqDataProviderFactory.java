/*
 * Supplies the auto-EQ data provider that works over the AT transport. create() builds a factory
 * from a DataProviderModule and two Suppliers. Each get() pulls a transport and an auto-EQ request
 * provider from them at that moment and passes both to the static bindAtAutoEqDataProvider, which
 * calls the module method and rejects a null result. The metadata marks the binding as
 * ApiScope-scoped with an AT-qualified dependency. DaggerEqComponent wraps this factory with
 * DoubleCheck.provider and gives it the AT transport supplier.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.equalizer.data.AutoEqRequestProvider;
import com.rentenia.sdk.android.api.equalizer.domain.repository.IAutoEqDataProvider;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
  "com.rentenia.sdk.android.transport.annotation.AT"
})
@DaggerGenerated
public final class DataProviderModule_BindAtAutoEqDataProviderFactory implements Supplier {
  private final DataProviderModule module;

  private final Supplier transportProvider;

  private final Supplier requestProvider;

  private DataProviderModule_BindAtAutoEqDataProviderFactory(DataProviderModule module,
      Supplier transportProvider, Supplier requestProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public IAutoEqDataProvider get() {
    // The raw casts mean that a supplier yielding the wrong type fails here with
    // ClassCastException.
    return bindAtAutoEqDataProvider(module, (ITransport) transportProvider.get(), (AutoEqRequestProvider) requestProvider.get());
  }

  public static DataProviderModule_BindAtAutoEqDataProviderFactory create(
      DataProviderModule module, Supplier transportProvider,
      Supplier requestProvider) {
    return new DataProviderModule_BindAtAutoEqDataProviderFactory(module, transportProvider, requestProvider);
  }

  // Static, so the binding can be made without a factory instance when the caller already has the
  // transport and request provider.
  public static IAutoEqDataProvider bindAtAutoEqDataProvider(DataProviderModule instance,
      ITransport<byte[]> transport, AutoEqRequestProvider<byte[]> requestProvider) {
    IAutoEqDataProvider dataProvider = instance.bindAtAutoEqDataProvider(transport, requestProvider);
    // Throws NullPointerException if the module method returned null.
    Preconditions.checkNotNullFromProvides(dataProvider);
    return dataProvider;
  }
}
