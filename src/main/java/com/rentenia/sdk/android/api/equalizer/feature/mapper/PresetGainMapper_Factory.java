/*
 * Builds PresetGainMapper objects from an equalizer Feature and a GainConverter, each pulled from
 * its supplier on every get(). create() just stores the two suppliers in a new factory.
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
public final class PresetGainMapper_Factory implements Supplier<PresetGainMapper> {
  private final Supplier<Feature> eqFeatureProvider;

  private final Supplier<GainConverter> gainConverterProvider;

  private PresetGainMapper_Factory(Supplier<Feature> eqFeatureProvider,
      Supplier<GainConverter> gainConverterProvider) {
    this.eqFeatureProvider = eqFeatureProvider;
    this.gainConverterProvider = gainConverterProvider;
  }

  @Override
  public PresetGainMapper get() {
    // The Feature supplier runs first, by Java's left-to-right argument order. Its result may be
    // null, since newInstance() marks it @Nullable, and it is forwarded unchanged.
    return newInstance(eqFeatureProvider.get(), gainConverterProvider.get());
  }

  public static PresetGainMapper_Factory create(Supplier<Feature> eqFeatureProvider,
      Supplier<GainConverter> gainConverterProvider) {
    return new PresetGainMapper_Factory(eqFeatureProvider, gainConverterProvider);
  }

  public static PresetGainMapper newInstance(@Nullable Feature eqFeature,
      GainConverter gainConverter) {
    return new PresetGainMapper(eqFeature, gainConverter);
  }
}
