/*
 * Supplies the final DolbySpatialApi. get() reads the feature, wraps the unavailable and RPC
 * suppliers with DoubleCheck.lazy, and passes all three to
 * DolbySpatialModule.Companion.provideDolbySpatialApi. The static provideDolbySpatialApi can also
 * be called directly with arguments already in hand.
 */
package com.rentenia.sdk.android.device.dolby.di;

import dagger.internal.Preconditions;
import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.external.DolbySpatialApi;
import com.rentenia.sdk.android.api.model.config.Feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@QualifierMetadata({
  "com.rentenia.sdk.annotation.UNAVAILABLE",
  "com.rentenia.sdk.android.transport.annotation.RPC"
})
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class DolbySpatialModule_Companion_ProvideDolbySpatialApiFactory implements Supplier {
  private final Supplier dolbySpatialFeatureProvider;

  private final Supplier unavailableProvider;

  private final Supplier rpcProvider;

  @Override
  public DolbySpatialApi get() {
    // Only the feature is read eagerly. The two APIs are handed over as Lazy values, which leaves
    // it to the module to decide which one, if either, is obtained.
    return provideDolbySpatialApi((Feature) dolbySpatialFeatureProvider.get(), DoubleCheck.lazy(unavailableProvider), DoubleCheck.lazy(rpcProvider));
  }

  private DolbySpatialModule_Companion_ProvideDolbySpatialApiFactory(Supplier dolbySpatialFeatureProvider,
      Supplier unavailableProvider, Supplier rpcProvider) {
    this.dolbySpatialFeatureProvider= dolbySpatialFeatureProvider;
    this.unavailableProvider= unavailableProvider;
    this.rpcProvider= rpcProvider;
  }

  public static DolbySpatialModule_Companion_ProvideDolbySpatialApiFactory create(Supplier dolbySpatialFeatureProvider,
      Supplier unavailableProvider, Supplier rpcProvider) {
    return new DolbySpatialModule_Companion_ProvideDolbySpatialApiFactory(dolbySpatialFeatureProvider, unavailableProvider, rpcProvider);
  }

  public static DolbySpatialApi provideDolbySpatialApi(@Nullable Feature dolbySpatialFeature,
      Lazy unavailableProvider, Lazy rpcProvider) {
    DolbySpatialApi api = DolbySpatialModule.Companion.provideDolbySpatialApi(dolbySpatialFeature, unavailableProvider, rpcProvider);
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // callers never receive a null API, even when the feature was null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
