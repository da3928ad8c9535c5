/*
 * Creates RaceSideTonePartnerRequestProvider objects, each built with a GainRange taken from the
 * supplier when get() runs. get() always reaches the constructor through newInstance, so every
 * call returns a new instance.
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
public final class RaceSideTonePartnerRequestProvider_Factory implements Supplier<RaceSideTonePartnerRequestProvider> {
  private final Supplier<GainRange> gainRangeProvider;

  private RaceSideTonePartnerRequestProvider_Factory(Supplier<GainRange> gainRangeProvider) {
    this.gainRangeProvider = gainRangeProvider;
  }

  @Override
  public RaceSideTonePartnerRequestProvider get() {
    // Unlike the module factories, this does not null-check the GainRange, so a null from the
    // supplier goes straight to the constructor.
    return newInstance(gainRangeProvider.get());
  }

  public static RaceSideTonePartnerRequestProvider_Factory create(
      Supplier<GainRange> gainRangeProvider) {
    return new RaceSideTonePartnerRequestProvider_Factory(gainRangeProvider);
  }

  public static RaceSideTonePartnerRequestProvider newInstance(GainRange gainRange) {
    return new RaceSideTonePartnerRequestProvider(gainRange);
  }
}
