/*
 * Supplies SpatialAudioInfoMapper, whose one dependency maps the spatial-audio entity
 * SpatialAudioSourceMode to the public model SpatialAudioSourceMode. create() keeps a supplier for
 * that mapper, and each get() asks the supplier for a mapper and builds a new
 * SpatialAudioInfoMapper around it. Whether the mapper itself is shared depends on how that
 * supplier was built.
 */
package com.rentenia.sdk.android.api.spatialAudio.mapper;

import com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioSourceMode;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SpatialAudioInfoMapper_Factory implements Supplier<SpatialAudioInfoMapper> {
  // Two types are named SpatialAudioSourceMode, so the public model type is written fully
  // qualified.
  private final Supplier<Mapper<SpatialAudioSourceMode, com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode>> mapperProvider;

  private SpatialAudioInfoMapper_Factory(
      Supplier<Mapper<SpatialAudioSourceMode, com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode>> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SpatialAudioInfoMapper get() {
    // The supplier is read here rather than in the constructor, so the mapper is not resolved
    // until a SpatialAudioInfoMapper is requested.
    return newInstance(mapperProvider.get());
  }

  public static SpatialAudioInfoMapper_Factory create(
      Supplier<Mapper<SpatialAudioSourceMode, com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode>> mapperProvider) {
    return new SpatialAudioInfoMapper_Factory(mapperProvider);
  }

  public static SpatialAudioInfoMapper newInstance(
      Mapper<SpatialAudioSourceMode, com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode> mapper) {
    return new SpatialAudioInfoMapper(mapper);
  }
}
