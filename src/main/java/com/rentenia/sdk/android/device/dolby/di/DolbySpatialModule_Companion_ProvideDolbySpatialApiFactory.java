package com.rentenia.sdk.android.device.dolby.di;

import Jr.a_2;

import Ur.b_2;
import Ur.h_2;

import com.rentenia.sdk.android.api.external.DolbySpatialApi;
import com.rentenia.sdk.android.api.model.config.Feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

/**
 * Only the feature is resolved here with get(). The unavailable and RPC providers go to the module
 * through b_2.a, so get() is not called on them in this class.
 */
@DaggerGenerated
@QualifierMetadata({
  "com.rentenia.sdk.annotation.UNAVAILABLE",
  "com.rentenia.sdk.android.transport.annotation.RPC"
})
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class DolbySpatialModule_Companion_ProvideDolbySpatialApiFactory implements h_2 {
  private final h_2 dolbySpatialFeatureProvider;

  private final h_2 unavailableProvider;

  private final h_2 rpcProvider;

  @Override
  public DolbySpatialApi get() {
    return provideDolbySpatialApi((Feature) dolbySpatialFeatureProvider.get(), b_2.a(unavailableProvider), b_2.a(rpcProvider));
  }

  private DolbySpatialModule_Companion_ProvideDolbySpatialApiFactory(h_2 dolbySpatialFeatureProvider,
      h_2 unavailableProvider, h_2 rpcProvider) {
    this.dolbySpatialFeatureProvider= dolbySpatialFeatureProvider;
    this.unavailableProvider= unavailableProvider;
    this.rpcProvider= rpcProvider;
  }

  public static DolbySpatialModule_Companion_ProvideDolbySpatialApiFactory create(h_2 dolbySpatialFeatureProvider,
      h_2 unavailableProvider, h_2 rpcProvider) {
    return new DolbySpatialModule_Companion_ProvideDolbySpatialApiFactory(dolbySpatialFeatureProvider, unavailableProvider, rpcProvider);
  }

  // dolbySpatialFeature may be null, as marked. The module's result passes through a.a_2.y before
  // it is returned.
  public static DolbySpatialApi provideDolbySpatialApi(@Nullable Feature dolbySpatialFeature,
      a_2 unavailableProvider, a_2 rpcProvider) {
    DolbySpatialApi api = DolbySpatialModule.Companion.provideDolbySpatialApi(dolbySpatialFeature, unavailableProvider, rpcProvider);
    a.a_2.y(api);
    return api;
  }
}
