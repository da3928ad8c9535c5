/*
 * Builds a GestureDataProvider by resolving a transport component and a byte-array
 * GestureRequestProvider from two suppliers and passing them to
 * RepositoryModule.Companion.provideGestureDataProvider. Every get() resolves both suppliers and
 * delegates again, since the factory holds no built instance. A null result from the module method
 * is turned into a NullPointerException.
 */
package com.rentenia.sdk.android.api.ui.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.ui.data.GestureRequestProvider;
import com.rentenia.sdk.android.api.ui.domain.repository.GestureDataProvider;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@DaggerGenerated
public final class RepositoryModule_Companion_ProvideGestureDataProviderFactory implements Supplier {
  private final Supplier transportProvider;

  /**
   * Must yield a GestureRequestProvider; get() casts its result, so any other type fails with
   * ClassCastException at that call.
   */
  private final Supplier requestDataProvider;

  private RepositoryModule_Companion_ProvideGestureDataProviderFactory(
      Supplier transportProvider,
      Supplier requestDataProvider) {
    this.transportProvider = transportProvider;
    this.requestDataProvider = requestDataProvider;
  }

  @Override
  public GestureDataProvider get() {
    // The transport is fetched before the request provider because Java evaluates arguments left
    // to right.
    return provideGestureDataProvider((TransportComponent) transportProvider.get(),
        (GestureRequestProvider) requestDataProvider.get());
  }

  public static RepositoryModule_Companion_ProvideGestureDataProviderFactory create(
      Supplier transportProvider,
      Supplier requestDataProvider) {
    return new RepositoryModule_Companion_ProvideGestureDataProviderFactory(transportProvider, requestDataProvider);
  }

  /**
   * Callable directly with ready values, skipping the suppliers; the module's result must still be
   * non-null.
   */
  public static GestureDataProvider provideGestureDataProvider(TransportComponent transport,
      GestureRequestProvider<byte[]> requestDataProvider) {
    GestureDataProvider provider = RepositoryModule.Companion.provideGestureDataProvider(transport, requestDataProvider);
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
