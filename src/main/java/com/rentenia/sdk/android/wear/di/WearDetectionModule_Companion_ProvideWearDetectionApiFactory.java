package com.rentenia.sdk.android.wear.di;

import Jr.a_2;

import Ur.b_2;
import Ur.h_2;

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
public final class WearDetectionModule_Companion_ProvideWearDetectionApiFactory implements h_2 {
  private final h_2 wearDetectionFeatureProvider;

  private final h_2 unavailableProvider;

  private final h_2 rpcProvider;

  private WearDetectionModule_Companion_ProvideWearDetectionApiFactory(
      h_2 wearDetectionFeatureProvider,
      h_2 unavailableProvider,
      h_2 rpcProvider) {
    this.wearDetectionFeatureProvider = wearDetectionFeatureProvider;
    this.unavailableProvider = unavailableProvider;
    this.rpcProvider = rpcProvider;
  }

  @Override
  public WearDetectionApi get() {
    // Only the feature value is read here. The unavailable and RPC providers go through b_2.a, and
    // get() is never called on them in this method.
    return provideWearDetectionApi((Feature) wearDetectionFeatureProvider.get(), b_2.a(unavailableProvider), b_2.a(rpcProvider));
  }

  public static WearDetectionModule_Companion_ProvideWearDetectionApiFactory create(
      h_2 wearDetectionFeatureProvider,
      h_2 unavailableProvider,
      h_2 rpcProvider) {
    return new WearDetectionModule_Companion_ProvideWearDetectionApiFactory(wearDetectionFeatureProvider, unavailableProvider, rpcProvider);
  }

  // Here a_2 means the imported Jr.a_2; wearDetectionFeature may be null.
  public static WearDetectionApi provideWearDetectionApi(@Nullable Feature wearDetectionFeature,
      a_2 unavailableProvider, a_2 rpcProvider) {
    WearDetectionApi api = WearDetectionModule.Companion.provideWearDetectionApi(wearDetectionFeature, unavailableProvider, rpcProvider);
    // Fully qualified because the simple name a_2 already refers to Jr.a_2 in this file.
    a.a_2.y(api);
    return api;
  }
}
