/*
 * Builds BandInfoMapper objects from two suppliers, one for the equalizer Feature and one for a
 * GainConverter. create() wraps the suppliers in a new factory, and every get() asks both
 * suppliers again before constructing the mapper.
 */
package com.rentenia.sdk.android.api.equalizer.feature.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.equalizer.feature.converter.GainConverter;
import com.rentenia.sdk.android.api.model.config.Feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class BandInfoMapper_Factory implements Supplier<BandInfoMapper> {
  private final Supplier<Feature> eqFeatureProvider;

  private final Supplier<GainConverter> gainConverterProvider;

  private BandInfoMapper_Factory(Supplier<Feature> eqFeatureProvider,
      Supplier<GainConverter> gainConverterProvider) {
    this.eqFeatureProvider = eqFeatureProvider;
    this.gainConverterProvider = gainConverterProvider;
  }

  @Override
  public BandInfoMapper get() {
    // Java evaluates arguments left to right, so the Feature supplier is queried before the
    // GainConverter supplier. A null Feature is passed through unchecked.
    return newInstance(eqFeatureProvider.get(), gainConverterProvider.get());
  }

  public static BandInfoMapper_Factory create(Supplier<Feature> eqFeatureProvider,
      Supplier<GainConverter> gainConverterProvider) {
    return new BandInfoMapper_Factory(eqFeatureProvider, gainConverterProvider);
  }

  public static BandInfoMapper newInstance(@Nullable Feature eqFeature,
      GainConverter gainConverter) {
    return new BandInfoMapper(eqFeature, gainConverter);
  }
}
