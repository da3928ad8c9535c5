/*
 * Builds a SingleSideModeDataProvider by resolving a transport component and a byte-array
 * SingleSideModeRequestProvider from two suppliers and passing them to
 * RepositoryModule.Companion.provideSingleSideModeDataProvider. The factory stores only the
 * suppliers, so each get() resolves and delegates again. A null result from the module method is
 * rejected with a NullPointerException.
 */
package com.rentenia.sdk.android.api.ui.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.ui.data.SingleSideModeRequestProvider;
import com.rentenia.sdk.android.api.ui.domain.repository.SingleSideModeDataProvider;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@DaggerGenerated
public final class RepositoryModule_Companion_ProvideSingleSideModeDataProviderFactory implements Supplier {
  private final Supplier transportProvider;

  /**
   * Must yield a SingleSideModeRequestProvider; any other type makes the cast in get() throw
   * ClassCastException.
   */
  private final Supplier requestDataProvider;

  private RepositoryModule_Companion_ProvideSingleSideModeDataProviderFactory(
      Supplier transportProvider,
      Supplier requestDataProvider) {
    this.transportProvider = transportProvider;
    this.requestDataProvider = requestDataProvider;
  }

  @Override
  public SingleSideModeDataProvider get() {
    // The transport is resolved first, then the request provider, because Java evaluates arguments
    // left to right.
    return provideSingleSideModeDataProvider((TransportComponent) transportProvider.get(),
        (SingleSideModeRequestProvider) requestDataProvider.get());
  }

  public static RepositoryModule_Companion_ProvideSingleSideModeDataProviderFactory create(
      Supplier transportProvider,
      Supplier requestDataProvider) {
    return new RepositoryModule_Companion_ProvideSingleSideModeDataProviderFactory(transportProvider, requestDataProvider);
  }

  /**
   * Skips the suppliers when called directly. The byte-array request type is a compile-time check
   * only and matches the AT-qualified providers here.
   */
  public static SingleSideModeDataProvider provideSingleSideModeDataProvider(
      TransportComponent transport,
      SingleSideModeRequestProvider<byte[]> requestDataProvider) {
    SingleSideModeDataProvider provider = RepositoryModule.Companion.provideSingleSideModeDataProvider(transport, requestDataProvider);
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
