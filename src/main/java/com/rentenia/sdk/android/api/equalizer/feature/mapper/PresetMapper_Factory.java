/*
 * Builds PresetMapper objects from six suppliers: the equalizer Feature, mappers for preset index,
 * band info, preset name and preset gain, and a GainConverter. create() stores the suppliers in a
 * new factory, and every get() queries all six again and passes their results to the PresetMapper
 * constructor in a fixed order. Two types share simple names across packages, so one side of each
 * pair is written with its full package name.
 */
package com.rentenia.sdk.android.api.equalizer.feature.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.equalizer.domain.entity.Preset;
import com.rentenia.sdk.android.api.equalizer.feature.converter.GainConverter;
import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.api.model.eq.BandInfo;
import com.rentenia.sdk.android.api.model.eq.PresetIndex;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class PresetMapper_Factory implements Supplier<PresetMapper> {
  private final Supplier<Feature> eqFeatureProvider;

  /**
   * Maps between the model.eq PresetIndex, which is imported, and the domain.entity PresetIndex,
   * which is spelled out in full.
   */
  private final Supplier<Mapper<PresetIndex, com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex>> presetIndexMapperProvider;

  /**
   * BandInfo follows the same pattern: the imported model.eq type on one side and the
   * domain.entity type on the other.
   */
  private final Supplier<Mapper<BandInfo, com.rentenia.sdk.android.api.equalizer.domain.entity.BandInfo>> bandInfoMapperProvider;

  /**
   * Here Preset is the imported domain.entity type, mapped to a String.
   */
  private final Supplier<Mapper<Preset, String>> presetNameMapperProvider;

  private final Supplier<GainConverter> gainConverterProvider;

  /**
   * The model.eq Preset is spelled out in full because the simple name Preset already refers to
   * the domain.entity type.
   */
  private final Supplier<Mapper<com.rentenia.sdk.android.api.model.eq.Preset, Float>> gainMapperProvider;

  private PresetMapper_Factory(Supplier<Feature> eqFeatureProvider,
      Supplier<Mapper<PresetIndex, com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex>> presetIndexMapperProvider,
      Supplier<Mapper<BandInfo, com.rentenia.sdk.android.api.equalizer.domain.entity.BandInfo>> bandInfoMapperProvider,
      Supplier<Mapper<Preset, String>> presetNameMapperProvider,
      Supplier<GainConverter> gainConverterProvider,
      Supplier<Mapper<com.rentenia.sdk.android.api.model.eq.Preset, Float>> gainMapperProvider) {
    this.eqFeatureProvider = eqFeatureProvider;
    this.presetIndexMapperProvider = presetIndexMapperProvider;
    this.bandInfoMapperProvider = bandInfoMapperProvider;
    this.presetNameMapperProvider = presetNameMapperProvider;
    this.gainConverterProvider = gainConverterProvider;
    this.gainMapperProvider = gainMapperProvider;
  }

  @Override
  public PresetMapper get() {
    // Arguments are evaluated left to right, so the suppliers run in declaration order. The
    // Feature may be null and is not checked.
    return newInstance(eqFeatureProvider.get(), presetIndexMapperProvider.get(), bandInfoMapperProvider.get(), presetNameMapperProvider.get(), gainConverterProvider.get(), gainMapperProvider.get());
  }

  public static PresetMapper_Factory create(Supplier<Feature> eqFeatureProvider,
      Supplier<Mapper<PresetIndex, com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex>> presetIndexMapperProvider,
      Supplier<Mapper<BandInfo, com.rentenia.sdk.android.api.equalizer.domain.entity.BandInfo>> bandInfoMapperProvider,
      Supplier<Mapper<Preset, String>> presetNameMapperProvider,
      Supplier<GainConverter> gainConverterProvider,
      Supplier<Mapper<com.rentenia.sdk.android.api.model.eq.Preset, Float>> gainMapperProvider) {
    return new PresetMapper_Factory(eqFeatureProvider, presetIndexMapperProvider, bandInfoMapperProvider, presetNameMapperProvider, gainConverterProvider, gainMapperProvider);
  }

  /**
   * Each Mapper parameter has distinct type arguments, so passing arguments in the wrong order
   * fails to compile.
   */
  public static PresetMapper newInstance(@Nullable Feature eqFeature,
      Mapper<PresetIndex, com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex> presetIndexMapper,
      Mapper<BandInfo, com.rentenia.sdk.android.api.equalizer.domain.entity.BandInfo> bandInfoMapper,
      Mapper<Preset, String> presetNameMapper, GainConverter gainConverter,
      Mapper<com.rentenia.sdk.android.api.model.eq.Preset, Float> gainMapper) {
    return new PresetMapper(eqFeature, presetIndexMapper, bandInfoMapper, presetNameMapper, gainConverter, gainMapper);
  }
}
