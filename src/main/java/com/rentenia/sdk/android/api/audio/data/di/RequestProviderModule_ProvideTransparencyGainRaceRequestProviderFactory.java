/*
 * Hands out the transparency-gain request provider over byte arrays under the RACE and Named
 * qualifiers. It uses the same ITransparencyGainRequestProvider type as the AT variant but takes a
 * GainRange from its supplier instead of a MaxGainContainer. get reads that supplier, then the
 * static provide method calls the module and rejects null.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.transparencyGain.requestProvider.ITransparencyGainRequestProvider;
import com.rentenia.sdk.android.api.model.common.GainRange;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Both RACE and javax.inject.Named are recorded as qualifiers, with ApiScope as scope.
 */
@DaggerGenerated
@QualifierMetadata({
    "com.rentenia.sdk.android.transport.annotation.RACE",
    "javax.inject.Named"
})
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class RequestProviderModule_ProvideTransparencyGainRaceRequestProviderFactory implements Supplier {
  private final RequestProviderModule module;

  private final Supplier gainRangeProvider;

  private RequestProviderModule_ProvideTransparencyGainRaceRequestProviderFactory(
      RequestProviderModule module, Supplier gainRangeProvider) {
    this.module = module;
    this.gainRangeProvider = gainRangeProvider;
  }

  @Override
  public ITransparencyGainRequestProvider<byte[]> get() {
    // Casting to GainRange fails with ClassCastException when the supplier returns another type.
    return provideTransparencyGainRaceRequestProvider(module, (GainRange) gainRangeProvider.get());
  }

  public static RequestProviderModule_ProvideTransparencyGainRaceRequestProviderFactory create(
      RequestProviderModule module, Supplier gainRangeProvider) {
    return new RequestProviderModule_ProvideTransparencyGainRaceRequestProviderFactory(module, gainRangeProvider);
  }

  public static ITransparencyGainRequestProvider<byte[]> provideTransparencyGainRaceRequestProvider(
      RequestProviderModule instance, GainRange gainRange) {
    ITransparencyGainRequestProvider<byte[]> provider = instance.provideTransparencyGainRaceRequestProvider(gainRange);
    // Null from the module throws NullPointerException instead of being returned.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
