/*
 * Builds a UiDataProvider by resolving a transport component and a byte-array UiRequestProvider
 * from two suppliers, then passing both to RepositoryModule.Companion.provideAtUiDataProvider. The
 * instance stores only the suppliers, so each get() resolves them again and delegates again;
 * nothing is cached at this level. If the module method returns null, a NullPointerException is
 * thrown rather than handing null to the caller.
 */
package com.rentenia.sdk.android.api.ui.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.ui.data.UiRequestProvider;
import com.rentenia.sdk.android.api.ui.domain.repository.UiDataProvider;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@DaggerGenerated
public final class RepositoryModule_Companion_ProvideAtUiDataProviderFactory implements Supplier {
  /**
   * Source of the TransportComponent; get() casts its result, so a supplier yielding any other
   * type fails with ClassCastException.
   */
  private final Supplier transportProvider;

  private final Supplier requestDataProvider;

  /**
   * Private, so instances come only from create(), which passes the suppliers through in the same
   * order.
   */
  private RepositoryModule_Companion_ProvideAtUiDataProviderFactory(
      Supplier transportProvider,
      Supplier requestDataProvider) {
    this.transportProvider = transportProvider;
    this.requestDataProvider = requestDataProvider;
  }

  @Override
  public UiDataProvider get() {
    // Java evaluates arguments left to right, so transportProvider.get() runs before
    // requestDataProvider.get().
    return provideAtUiDataProvider((TransportComponent) transportProvider.get(),
        (UiRequestProvider) requestDataProvider.get());
  }

  public static RepositoryModule_Companion_ProvideAtUiDataProviderFactory create(
      Supplier transportProvider,
      Supplier requestDataProvider) {
    return new RepositoryModule_Companion_ProvideAtUiDataProviderFactory(transportProvider, requestDataProvider);
  }

  /**
   * Can be called directly with ready values, bypassing the suppliers; the same non-null rule on
   * the result applies.
   */
  public static UiDataProvider provideAtUiDataProvider(TransportComponent transport,
      UiRequestProvider<byte[]> requestDataProvider) {
    UiDataProvider provider = RepositoryModule.Companion.provideAtUiDataProvider(transport, requestDataProvider);
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
