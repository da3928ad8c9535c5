/*
 * Builds PluginPresetMapper objects around a Mapper between BandInfo and CoreEqualizerBand, taken
 * from the supplier passed to create(). Each get() asks the supplier again, so any sharing of the
 * band mapper is up to that supplier.
 */
package com.rentenia.sdk.android.api.equalizer.feature.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.eq.BandInfo;
import com.rentenia.sdk.android.api.model.eq.CoreEqualizerBand;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PluginPresetMapper_Factory implements Supplier<PluginPresetMapper> {
  /**
   * Held but not called until get() runs; the factory itself keeps no mapper.
   */
  private final Supplier<Mapper<BandInfo, CoreEqualizerBand>> bandsMapperProvider;

  private PluginPresetMapper_Factory(
      Supplier<Mapper<BandInfo, CoreEqualizerBand>> bandsMapperProvider) {
    this.bandsMapperProvider = bandsMapperProvider;
  }

  @Override
  public PluginPresetMapper get() {
    return newInstance(bandsMapperProvider.get());
  }

  public static PluginPresetMapper_Factory create(
      Supplier<Mapper<BandInfo, CoreEqualizerBand>> bandsMapperProvider) {
    // Returns a new factory on every call; nothing is cached here.
    return new PluginPresetMapper_Factory(bandsMapperProvider);
  }

  public static PluginPresetMapper newInstance(
      Mapper<BandInfo, CoreEqualizerBand> bandsMapper) {
    return new PluginPresetMapper(bandsMapper);
  }
}
