/*
 * Produces an IMimiProvider over protobuf lite messages by giving a ThirdPartyDataComponent from
 * its supplier to DataProviderModule.provideRpcMimiProvider. It takes the same input as the
 * byte-array Mimi factory and differs only in the message type of its result and the module method
 * it calls.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.data.di.ThirdPartyDataComponent;
import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.core.Supplier;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class DataProviderModule_ProvideRpcMimiProviderFactory implements Supplier<IMimiProvider<GeneratedMessageLite<?, ?>>> {
  private final DataProviderModule module;

  /**
   * Queried once per get call; this class keeps neither the component nor the provider built from
   * it.
   */
  private final Supplier<ThirdPartyDataComponent> dataComponentProvider;

  private DataProviderModule_ProvideRpcMimiProviderFactory(DataProviderModule module,
      Supplier<ThirdPartyDataComponent> dataComponentProvider) {
    this.module = module;
    this.dataComponentProvider = dataComponentProvider;
  }

  @Override
  public IMimiProvider<GeneratedMessageLite<?, ?>> get() {
    // Each call runs the module method afresh with whatever component the supplier returns at that
    // moment.
    return provideRpcMimiProvider(module, dataComponentProvider.get());
  }

  public static DataProviderModule_ProvideRpcMimiProviderFactory create(DataProviderModule module,
      Supplier<ThirdPartyDataComponent> dataComponentProvider) {
    return new DataProviderModule_ProvideRpcMimiProviderFactory(module, dataComponentProvider);
  }

  /**
   * Proxies {@link DataProviderModule#provideRpcMimiProvider(ThirdPartyDataComponent)}.
   */
  public static IMimiProvider<GeneratedMessageLite<?, ?>> provideRpcMimiProvider(
      DataProviderModule instance, ThirdPartyDataComponent dataComponent) {
    IMimiProvider<GeneratedMessageLite<?, ?>> provider = instance.provideRpcMimiProvider(dataComponent);
    // A null provider from the module ends in NullPointerException here.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
