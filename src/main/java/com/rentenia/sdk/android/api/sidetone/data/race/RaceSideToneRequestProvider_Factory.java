/*
 * Creates RaceSideToneRequestProvider objects from a supplied GainRange. get() fetches the range
 * and calls the constructor, so every call gives a new instance.
 */
package com.rentenia.sdk.android.api.sidetone.data.race;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.common.GainRange;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RaceSideToneRequestProvider_Factory implements Supplier<RaceSideToneRequestProvider> {
  // Queried on every get(). This class keeps no copy of the range.
  private final Supplier<GainRange> gainRangeProvider;

  private RaceSideToneRequestProvider_Factory(Supplier<GainRange> gainRangeProvider) {
    this.gainRangeProvider = gainRangeProvider;
  }

  @Override
  public RaceSideToneRequestProvider get() {
    return newInstance(gainRangeProvider.get());
  }

  public static RaceSideToneRequestProvider_Factory create(Supplier<GainRange> gainRangeProvider) {
    return new RaceSideToneRequestProvider_Factory(gainRangeProvider);
  }

  // Lets a caller with a GainRange in hand build the provider without a Supplier. No null check is
  // applied.
  public static RaceSideToneRequestProvider newInstance(GainRange gainRange) {
    return new RaceSideToneRequestProvider(gainRange);
  }
}
