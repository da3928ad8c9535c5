/*
 * Hands out the RACE and Named-qualified real-time gain request provider over byte arrays. The
 * module needs a GainRange, so the factory keeps a supplier for it and reads that supplier on each
 * get before calling the module; the static provide method takes an already resolved GainRange
 * instead. The module's result is checked for null before it is returned.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.transparencyGain.requestProvider.ITransparencyGainRaceRequestProvider;
import com.rentenia.sdk.android.api.model.common.GainRange;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata records both RACE and javax.inject.Named as qualifiers, alongside ApiScope.
 */
@DaggerGenerated
@QualifierMetadata({
    "com.rentenia.sdk.android.transport.annotation.RACE",
    "javax.inject.Named"
})
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class RequestProviderModule_ProvideRaceRealTimeGainRequestProviderFactory implements Supplier {
  private final RequestProviderModule module;

  private final Supplier gainRangeProvider;

  private RequestProviderModule_ProvideRaceRealTimeGainRequestProviderFactory(
      RequestProviderModule module, Supplier gainRangeProvider) {
    this.module = module;
    this.gainRangeProvider = gainRangeProvider;
  }

  @Override
  public ITransparencyGainRaceRequestProvider<byte[]> get() {
    // Casts the supplied value to GainRange; a value of another type throws ClassCastException
    // here.
    return provideRaceRealTimeGainRequestProvider(module, (GainRange) gainRangeProvider.get());
  }

  public static RequestProviderModule_ProvideRaceRealTimeGainRequestProviderFactory create(
      RequestProviderModule module, Supplier gainRangeProvider) {
    return new RequestProviderModule_ProvideRaceRealTimeGainRequestProviderFactory(module, gainRangeProvider);
  }

  public static ITransparencyGainRaceRequestProvider<byte[]> provideRaceRealTimeGainRequestProvider(
      RequestProviderModule instance, GainRange gainRange) {
    ITransparencyGainRaceRequestProvider<byte[]> provider = instance.provideRaceRealTimeGainRequestProvider(gainRange);
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
