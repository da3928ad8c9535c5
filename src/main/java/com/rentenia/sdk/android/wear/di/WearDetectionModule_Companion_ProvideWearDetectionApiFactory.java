/*
 * Supplier for the WearDetectionApi that the component exposes. It hands a possibly null Feature
 * and lazy handles to the unavailable and RPC APIs to WearDetectionModule.Companion, which returns
 * the API to use, and it rejects a null result.
 */
package com.rentenia.sdk.android.wear.di;

import dagger.internal.Preconditions;
import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.external.WearDetectionApi;
import com.rentenia.sdk.android.api.model.config.Feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "com.rentenia.sdk.annotation.UNAVAILABLE",
    "com.rentenia.sdk.android.transport.annotation.RPC"
})
public final class WearDetectionModule_Companion_ProvideWearDetectionApiFactory implements Supplier {
  private final Supplier wearDetectionFeatureProvider;

  // Stored as plain suppliers; they become Lazy handles only when get() runs.
  private final Supplier unavailableProvider;

  private final Supplier rpcProvider;

  private WearDetectionModule_Companion_ProvideWearDetectionApiFactory(
      Supplier wearDetectionFeatureProvider,
      Supplier unavailableProvider,
      Supplier rpcProvider) {
    this.wearDetectionFeatureProvider = wearDetectionFeatureProvider;
    this.unavailableProvider = unavailableProvider;
    this.rpcProvider = rpcProvider;
  }

  @Override
  public WearDetectionApi get() {
    // DoubleCheck.lazy wraps each supplier so the module can defer or skip building either API.
    // Under the Lazy contract, a handle computes its value on its first get() and keeps it after
    // that.
    return provideWearDetectionApi((Feature) wearDetectionFeatureProvider.get(), DoubleCheck.lazy(unavailableProvider), DoubleCheck.lazy(rpcProvider));
  }

  public static WearDetectionModule_Companion_ProvideWearDetectionApiFactory create(
      Supplier wearDetectionFeatureProvider,
      Supplier unavailableProvider,
      Supplier rpcProvider) {
    return new WearDetectionModule_Companion_ProvideWearDetectionApiFactory(wearDetectionFeatureProvider, unavailableProvider, rpcProvider);
  }

  // Here Lazy means the imported Jr.a_2; wearDetectionFeature may be null.
  public static WearDetectionApi provideWearDetectionApi(@Nullable Feature wearDetectionFeature,
      Lazy unavailableProvider, Lazy rpcProvider) {
    // The module decides which of the two Lazy handles is resolved; here the feature is only
    // passed on.
    WearDetectionApi api = WearDetectionModule.Companion.provideWearDetectionApi(wearDetectionFeature, unavailableProvider, rpcProvider);
    // Fully qualified because the simple name Lazy already refers to Jr.a_2 in this file.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
