/*
 * Supplies the AutoEqApi that EqApiModule.provideAutoEqApi picks, given an optional Feature, from
 * three candidates: the unavailable, mock and AT implementations. Only the feature is resolved up
 * front. The candidates reach the module as Lazy handles, so the choice of which to build rests
 * with the module.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.equalizer.feature.api.AutoEqApi;
import com.rentenia.sdk.android.api.model.config.Feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

import dagger.internal.Preconditions;

@QualifierMetadata({
    "com.rentenia.sdk.annotation.RESULT",
    "javax.inject.Named",
    "com.rentenia.sdk.annotation.UNAVAILABLE",
    "com.rentenia.sdk.annotation.MOCK",
    "com.rentenia.sdk.android.transport.annotation.AT"
})
@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class EqApiModule_ProvideAutoEqApiFactory implements Supplier<AutoEqApi> {
  private final EqApiModule module;

  private final Supplier<Feature> featureProvider;

  // All three candidate suppliers have the same AutoEqApi type, so only parameter order ties each
  // to its qualifier: unavailable, then mock, then AT.
  private final Supplier<AutoEqApi> unavailableProvider;

  private final Supplier<AutoEqApi> mockProvider;

  private final Supplier<AutoEqApi> atProvider;

  private EqApiModule_ProvideAutoEqApiFactory(EqApiModule module, Supplier<Feature> featureProvider,
      Supplier<AutoEqApi> unavailableProvider, Supplier<AutoEqApi> mockProvider,
      Supplier<AutoEqApi> atProvider) {
    this.module = module;
    this.featureProvider = featureProvider;
    this.unavailableProvider = unavailableProvider;
    this.mockProvider = mockProvider;
    this.atProvider = atProvider;
  }

  @Override
  public AutoEqApi get() {
    // Each get() wraps the suppliers in new Lazy handles, so nothing memoized in one call's handle
    // carries over to the next call.
    return provideAutoEqApi(module, featureProvider.get(), DoubleCheck.lazy(unavailableProvider), DoubleCheck.lazy(mockProvider), DoubleCheck.lazy(atProvider));
  }

  public static EqApiModule_ProvideAutoEqApiFactory create(EqApiModule module,
      Supplier<Feature> featureProvider, Supplier<AutoEqApi> unavailableProvider,
      Supplier<AutoEqApi> mockProvider, Supplier<AutoEqApi> atProvider) {
    return new EqApiModule_ProvideAutoEqApiFactory(module, featureProvider, unavailableProvider, mockProvider, atProvider);
  }

  // The feature may be null and is passed through unchecked. Only the module's result is checked,
  // and a null result throws NullPointerException.
  public static AutoEqApi provideAutoEqApi(EqApiModule instance, @Nullable Feature feature,
      Lazy<AutoEqApi> unavailable, Lazy<AutoEqApi> mock, Lazy<AutoEqApi> at) {
    AutoEqApi api = instance.provideAutoEqApi(feature, unavailable, mock, at);
    Preconditions.checkNotNull(api);
    return api;
  }
}
