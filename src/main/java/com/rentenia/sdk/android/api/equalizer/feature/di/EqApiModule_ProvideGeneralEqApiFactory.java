/*
 * Supplies the GeneralEqApi that EqApiModule.provideGeneralEqApi chooses, given an optional
 * Feature, from five same-typed candidates: mock, unavailable, lorvevel, GAIA and RPC. The feature
 * is resolved first, and each candidate is wrapped in a Lazy handle. This leaves the module to
 * decide which candidate actually gets built. Only the module's result is null-checked.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.equalizer.feature.api.GeneralEqApi;
import com.rentenia.sdk.android.api.model.config.Feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

import dagger.internal.Preconditions;

/**
 * RACE, GAIA and RPC mark transport-specific candidates, and the RACE one arrives through the
 * lorvevel supplier. Five suppliers share the type Supplier<GeneralEqApi>, so only parameter order
 * binds each one to its qualifier.
 */
@QualifierMetadata({
    "com.rentenia.sdk.annotation.RESULT",
    "javax.inject.Named",
    "com.rentenia.sdk.annotation.MOCK",
    "com.rentenia.sdk.annotation.UNAVAILABLE",
    "com.rentenia.sdk.android.transport.annotation.RACE",
    "com.rentenia.sdk.android.transport.annotation.GAIA",
    "com.rentenia.sdk.android.transport.annotation.RPC"
})
@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class EqApiModule_ProvideGeneralEqApiFactory implements Supplier<GeneralEqApi> {
  private final EqApiModule module;

  private final Supplier<Feature> featureProvider;

  private final Supplier<GeneralEqApi> mockProvider;

  private final Supplier<GeneralEqApi> unavailableProvider;

  private final Supplier<GeneralEqApi> lorvevelProvider;

  private final Supplier<GeneralEqApi> gaiaProvider;

  private final Supplier<GeneralEqApi> rpcProvider;

  // The candidates arrive in the order mock, unavailable, lorvevel, gaia, rpc. Exchanging two of
  // them still compiles, so a wrong order here or in create silently hands one qualifier's
  // implementation to another's slot.
  private EqApiModule_ProvideGeneralEqApiFactory(EqApiModule module,
      Supplier<Feature> featureProvider, Supplier<GeneralEqApi> mockProvider,
      Supplier<GeneralEqApi> unavailableProvider, Supplier<GeneralEqApi> lorvevelProvider,
      Supplier<GeneralEqApi> gaiaProvider, Supplier<GeneralEqApi> rpcProvider) {
    this.module = module;
    this.featureProvider = featureProvider;
    this.mockProvider = mockProvider;
    this.unavailableProvider = unavailableProvider;
    this.lorvevelProvider = lorvevelProvider;
    this.gaiaProvider = gaiaProvider;
    this.rpcProvider = rpcProvider;
  }

  @Override
  public GeneralEqApi get() {
    // Five new Lazy handles are made on every get(), so a candidate resolved through one handle is
    // not cached by this factory for later calls.
    return provideGeneralEqApi(module, featureProvider.get(), DoubleCheck.lazy(mockProvider), DoubleCheck.lazy(unavailableProvider), DoubleCheck.lazy(lorvevelProvider), DoubleCheck.lazy(gaiaProvider), DoubleCheck.lazy(rpcProvider));
  }

  public static EqApiModule_ProvideGeneralEqApiFactory create(EqApiModule module,
      Supplier<Feature> featureProvider, Supplier<GeneralEqApi> mockProvider,
      Supplier<GeneralEqApi> unavailableProvider, Supplier<GeneralEqApi> lorvevelProvider,
      Supplier<GeneralEqApi> gaiaProvider, Supplier<GeneralEqApi> rpcProvider) {
    return new EqApiModule_ProvideGeneralEqApiFactory(module, featureProvider, mockProvider, unavailableProvider, lorvevelProvider, gaiaProvider, rpcProvider);
  }

  // If the module calls get() only on gaia, then gaiaProvider alone is resolved and the other four
  // suppliers are never invoked. A null feature passes through unchanged, and a null result throws
  // NullPointerException.
  public static GeneralEqApi provideGeneralEqApi(EqApiModule instance, @Nullable Feature feature,
      Lazy<GeneralEqApi> mock, Lazy<GeneralEqApi> unavailable,
      Lazy<GeneralEqApi> lorvevel, Lazy<GeneralEqApi> gaia,
      Lazy<GeneralEqApi> rpc) {
    GeneralEqApi api = instance.provideGeneralEqApi(feature, mock, unavailable, lorvevel, gaia, rpc);
    Preconditions.checkNotNull(api);
    return api;
  }
}
