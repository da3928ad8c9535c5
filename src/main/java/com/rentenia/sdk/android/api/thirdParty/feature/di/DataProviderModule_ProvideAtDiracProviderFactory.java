/*
 * Supplies an IDiracProvider over byte arrays: get pulls a ThirdPartyDataComponent from its
 * supplier and hands it to DataProviderModule.provideAtDiracProvider, and a null result is
 * rejected before it is returned.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.data.di.ThirdPartyDataComponent;
import com.rentenia.sdk.android.api.thirdParty.repository.IDiracProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.core.Supplier;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class DataProviderModule_ProvideAtDiracProviderFactory implements Supplier<IDiracProvider<byte[]>> {
  /**
   * Module instance that does the real construction; this class only forwards to it.
   */
  private final DataProviderModule module;

  private final Supplier<ThirdPartyDataComponent> dataComponentProvider;

  private DataProviderModule_ProvideAtDiracProviderFactory(DataProviderModule module,
      Supplier<ThirdPartyDataComponent> dataComponentProvider) {
    this.module = module;
    this.dataComponentProvider = dataComponentProvider;
  }

  @Override
  public IDiracProvider<byte[]> get() {
    // Nothing is stored here, so every call fetches a component and runs the module method again;
    // two get calls mean two module invocations unless something wraps this supplier.
    return provideAtDiracProvider(module, dataComponentProvider.get());
  }

  public static DataProviderModule_ProvideAtDiracProviderFactory create(DataProviderModule module,
      Supplier<ThirdPartyDataComponent> dataComponentProvider) {
    return new DataProviderModule_ProvideAtDiracProviderFactory(module, dataComponentProvider);
  }

  /**
   * Proxies {@link DataProviderModule#provideAtDiracProvider(ThirdPartyDataComponent)}.
   */
  public static IDiracProvider<byte[]> provideAtDiracProvider(DataProviderModule instance,
      ThirdPartyDataComponent dataComponent) {
    IDiracProvider<byte[]> provider = instance.provideAtDiracProvider(dataComponent);
    // Throws NullPointerException when the module returned null, so get never hands out null.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
