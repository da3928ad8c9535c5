/*
 * Supplies the ObserveTrackApi that EqApiModule.provideObserveTrackApi selects, given an optional
 * Feature, from four candidates: unavailable, mock, AT and RPC. The feature is resolved eagerly,
 * while each candidate reaches the module as a Lazy handle. As a result, only the candidates the
 * module calls get() on are resolved.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.equalizer.feature.api.ObserveTrackApi;
import com.rentenia.sdk.android.api.model.config.Feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

import dagger.internal.Preconditions;

/**
 * The metadata lists AT and RPC among its qualifiers, matching the two transport-specific
 * candidates that sit beside the unavailable and mock ones.
 */
@QualifierMetadata({
    "com.rentenia.sdk.annotation.RESULT",
    "javax.inject.Named",
    "com.rentenia.sdk.annotation.UNAVAILABLE",
    "com.rentenia.sdk.annotation.MOCK",
    "com.rentenia.sdk.android.transport.annotation.AT",
    "com.rentenia.sdk.android.transport.annotation.RPC"
})
@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class EqApiModule_ProvideObserveTrackApiFactory implements Supplier<ObserveTrackApi> {
  private final EqApiModule module;

  private final Supplier<Feature> featureProvider;

  private final Supplier<ObserveTrackApi> unavailableProvider;

  private final Supplier<ObserveTrackApi> mockProvider;

  private final Supplier<ObserveTrackApi> atProvider;

  private final Supplier<ObserveTrackApi> rpcProvider;

  // The four candidate suppliers share one type, so their order here and in create is the only
  // thing tying each to its qualifier. A swap still compiles.
  private EqApiModule_ProvideObserveTrackApiFactory(EqApiModule module,
      Supplier<Feature> featureProvider, Supplier<ObserveTrackApi> unavailableProvider,
      Supplier<ObserveTrackApi> mockProvider, Supplier<ObserveTrackApi> atProvider,
      Supplier<ObserveTrackApi> rpcProvider) {
    this.module = module;
    this.featureProvider = featureProvider;
    this.unavailableProvider = unavailableProvider;
    this.mockProvider = mockProvider;
    this.atProvider = atProvider;
    this.rpcProvider = rpcProvider;
  }

  @Override
  public ObserveTrackApi get() {
    // A new Lazy wrapper is made per supplier on every get(), so nothing resolved in one call is
    // remembered by this factory for the next.
    return provideObserveTrackApi(module, featureProvider.get(), DoubleCheck.lazy(unavailableProvider), DoubleCheck.lazy(mockProvider), DoubleCheck.lazy(atProvider), DoubleCheck.lazy(rpcProvider));
  }

  public static EqApiModule_ProvideObserveTrackApiFactory create(EqApiModule module,
      Supplier<Feature> featureProvider, Supplier<ObserveTrackApi> unavailableProvider,
      Supplier<ObserveTrackApi> mockProvider, Supplier<ObserveTrackApi> atProvider,
      Supplier<ObserveTrackApi> rpcProvider) {
    return new EqApiModule_ProvideObserveTrackApiFactory(module, featureProvider, unavailableProvider, mockProvider, atProvider, rpcProvider);
  }

  public static ObserveTrackApi provideObserveTrackApi(EqApiModule instance,
      @Nullable Feature feature, Lazy<ObserveTrackApi> unavailable,
      Lazy<ObserveTrackApi> mock, Lazy<ObserveTrackApi> at,
      Lazy<ObserveTrackApi> rpc) {
    ObserveTrackApi api = instance.provideObserveTrackApi(feature, unavailable, mock, at, rpc);
    // A null from the module throws NullPointerException here, whereas a null feature is not
    // rejected.
    Preconditions.checkNotNull(api);
    return api;
  }
}
