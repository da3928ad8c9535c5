/*
 * Builds EqStateMapper objects around a PresetMapper taken from the supplier given to create().
 * Each get() queries that supplier afresh, so whether the PresetMapper is shared depends on the
 * supplier.
 */
package com.rentenia.sdk.android.api.equalizer.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EqStateMapper_Factory implements Supplier<EqStateMapper> {
  private final Supplier<PresetMapper> presetMapperProvider;

  private EqStateMapper_Factory(Supplier<PresetMapper> presetMapperProvider) {
    this.presetMapperProvider = presetMapperProvider;
  }

  @Override
  public EqStateMapper get() {
    return newInstance(presetMapperProvider.get());
  }

  public static EqStateMapper_Factory create(Supplier<PresetMapper> presetMapperProvider) {
    // Unlike the factories that have no dependencies, each create() call here returns a new
    // factory.
    return new EqStateMapper_Factory(presetMapperProvider);
  }

  public static EqStateMapper newInstance(PresetMapper presetMapper) {
    return new EqStateMapper(presetMapper);
  }
}
