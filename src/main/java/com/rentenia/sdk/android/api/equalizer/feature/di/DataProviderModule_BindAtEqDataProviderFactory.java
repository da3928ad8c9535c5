/*
 * Supplies the general EQ data provider that works over the AT transport. create() stores a
 * DataProviderModule with a transport supplier and an EQ request-provider supplier. Each get()
 * reads both suppliers at call time, casts the raw results and hands them to the static
 * bindAtEqDataProvider. That method delegates to the module method of the same name and throws if
 * it returns null. The metadata records ApiScope scoping and an AT-qualified transport.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.equalizer.data.IEqRequestProvider;
import com.rentenia.sdk.android.api.equalizer.domain.repository.GeneralEqDataProvider;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
  "com.rentenia.sdk.android.transport.annotation.AT"
})
@DaggerGenerated
public final class DataProviderModule_BindAtEqDataProviderFactory implements Supplier {
  private final DataProviderModule module;

  private final Supplier transportProvider;

  private final Supplier requestProvider;

  private DataProviderModule_BindAtEqDataProviderFactory(DataProviderModule module,
      Supplier transportProvider, Supplier requestProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public GeneralEqDataProvider get() {
    // Both suppliers are read anew on every get(), and the raw casts throw ClassCastException if
    // either yields the wrong type.
    return bindAtEqDataProvider(module, (ITransport) transportProvider.get(), (IEqRequestProvider) requestProvider.get());
  }

  public static DataProviderModule_BindAtEqDataProviderFactory create(DataProviderModule module,
      Supplier transportProvider, Supplier requestProvider) {
    return new DataProviderModule_BindAtEqDataProviderFactory(module, transportProvider, requestProvider);
  }

  public static GeneralEqDataProvider bindAtEqDataProvider(DataProviderModule instance,
      ITransport<byte[]> transport, IEqRequestProvider<byte[]> requestProvider) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
    // returning it.
    GeneralEqDataProvider dataProvider = instance.bindAtEqDataProvider(transport, requestProvider);
    Preconditions.checkNotNullFromProvides(dataProvider);
    return dataProvider;
  }
}
