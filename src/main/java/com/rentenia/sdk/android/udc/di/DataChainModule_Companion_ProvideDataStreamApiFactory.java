/*
 * Supplies the exposed DataChainApi by handing a feature and three candidate APIs to
 * DataChainModule.Companion.provideDataStreamApi. get reads the feature, which may be null, and
 * wraps the unavailable, mock and RPC suppliers as Lazy, so get itself builds none of them. The
 * result must be non-null or the call throws.
 */
package com.rentenia.sdk.android.udc.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.DataChainApi;
import com.rentenia.sdk.android.api.model.config.Feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"com.rentenia.sdk.annotation.UNAVAILABLE", "com.rentenia.sdk.annotation.MOCK", "com.rentenia.sdk.android.transport.annotation.RPC"})
public final class DataChainModule_Companion_ProvideDataStreamApiFactory implements Supplier {
  private final Supplier featureProvider;

  private final Supplier unavailableProvider;

  private final Supplier mockProvider;

  private final Supplier apiProvider;

  private DataChainModule_Companion_ProvideDataStreamApiFactory(Supplier featureProvider,
      Supplier unavailableProvider, Supplier mockProvider, Supplier apiProvider) {
    this.featureProvider = featureProvider;
    this.unavailableProvider = unavailableProvider;
    this.mockProvider = mockProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public DataChainApi get() {
    // Lazy defers each candidate until its get is called, so a candidate the module never reads is
    // never constructed.
    return provideDataStreamApi((Feature) featureProvider.get(), DoubleCheck.lazy(unavailableProvider),
        DoubleCheck.lazy(mockProvider), DoubleCheck.lazy(apiProvider));
  }

  public static DataChainModule_Companion_ProvideDataStreamApiFactory create(Supplier featureProvider,
      Supplier unavailableProvider, Supplier mockProvider, Supplier apiProvider) {
    return new DataChainModule_Companion_ProvideDataStreamApiFactory(featureProvider, unavailableProvider, mockProvider, apiProvider);
  }

  // feature is passed through unchanged, null included, and only the returned api is checked.
  public static DataChainApi provideDataStreamApi(@Nullable Feature feature, Lazy unavailable,
      Lazy mock, Lazy rpc) {
    DataChainApi api = DataChainModule.Companion.provideDataStreamApi(feature, unavailable, mock, rpc);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
