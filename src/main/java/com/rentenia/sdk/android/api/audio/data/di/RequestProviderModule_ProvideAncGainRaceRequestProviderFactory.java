/*
 * Supplies the IAncGainRequestProvider over byte[] requests under both the RACE and Named
 * qualifiers; RequestProviderModule builds it from a GainRange. Each get reads the gain range
 * supplier, casts the value and passes it to the static provider, which calls the module and
 * rejects a null result.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.ancGain.requestProvider.IAncGainRequestProvider;
import com.rentenia.sdk.android.api.model.common.GainRange;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "com.rentenia.sdk.android.transport.annotation.RACE",
    "javax.inject.Named"
})
@DaggerGenerated
public final class RequestProviderModule_ProvideAncGainRaceRequestProviderFactory implements Supplier {
  private final RequestProviderModule module;

  // Supplier of the GainRange handed to the module; the GainRange binding that feeds it is chosen
  // by whoever calls create.
  private final Supplier gainRangeProvider;

  private RequestProviderModule_ProvideAncGainRaceRequestProviderFactory(
      RequestProviderModule module, Supplier gainRangeProvider) {
    this.module = module;
    this.gainRangeProvider = gainRangeProvider;
  }

  @Override
  public IAncGainRequestProvider<byte[]> get() {
    // A supplier of another type fails here with ClassCastException. Unlike the AncTypeAttribute
    // parameters elsewhere in this package, the gain range parameter is not marked nullable.
    return provideAncGainRaceRequestProvider(module, (GainRange) gainRangeProvider.get());
  }

  public static RequestProviderModule_ProvideAncGainRaceRequestProviderFactory create(
      RequestProviderModule module, Supplier gainRangeProvider) {
    return new RequestProviderModule_ProvideAncGainRaceRequestProviderFactory(module, gainRangeProvider);
  }

  public static IAncGainRequestProvider<byte[]> provideAncGainRaceRequestProvider(
      RequestProviderModule instance, GainRange gainRange) {
    IAncGainRequestProvider<byte[]> provider = instance.provideAncGainRaceRequestProvider(gainRange);
    // Throws NullPointerException if the module builds no provider for the given range.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
