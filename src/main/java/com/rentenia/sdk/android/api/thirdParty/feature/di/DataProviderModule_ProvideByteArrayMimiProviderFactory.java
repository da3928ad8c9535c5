/*
 * Produces an IMimiProvider over byte arrays by fetching a ThirdPartyDataComponent and forwarding
 * it to DataProviderModule.provideByteArrayMimiProvider, whose result must be non-null.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.data.di.ThirdPartyDataComponent;
import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.core.Supplier;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class DataProviderModule_ProvideByteArrayMimiProviderFactory implements Supplier<IMimiProvider<byte[]>> {
  private final DataProviderModule module;

  /**
   * Queried once per get call; whether consumers share one component depends entirely on what this
   * supplier returns.
   */
  private final Supplier<ThirdPartyDataComponent> dataComponentProvider;

  /**
   * Private, so instances come only from create.
   */
  private DataProviderModule_ProvideByteArrayMimiProviderFactory(DataProviderModule module,
      Supplier<ThirdPartyDataComponent> dataComponentProvider) {
    this.module = module;
    this.dataComponentProvider = dataComponentProvider;
  }

  @Override
  public IMimiProvider<byte[]> get() {
    // No result is kept in this factory, so each call runs the module method afresh.
    return provideByteArrayMimiProvider(module, dataComponentProvider.get());
  }

  public static DataProviderModule_ProvideByteArrayMimiProviderFactory create(DataProviderModule module,
      Supplier<ThirdPartyDataComponent> dataComponentProvider) {
    return new DataProviderModule_ProvideByteArrayMimiProviderFactory(module, dataComponentProvider);
  }

  /**
   * Proxies {@link DataProviderModule#provideByteArrayMimiProvider(ThirdPartyDataComponent)}.
   */
  public static IMimiProvider<byte[]> provideByteArrayMimiProvider(DataProviderModule instance,
      ThirdPartyDataComponent dataComponent) {
    IMimiProvider<byte[]> provider = instance.provideByteArrayMimiProvider(dataComponent);
    // NullPointerException is raised here if the module returned null, keeping null out of
    // injected code.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
