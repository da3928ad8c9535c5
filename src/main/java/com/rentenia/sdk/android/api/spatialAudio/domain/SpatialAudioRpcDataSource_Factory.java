/*
 * Wires a SpatialAudioRpcDataSource from three spatial-mode use cases (set, get, observe) and two
 * mappers. get() resolves all five suppliers and passes the results to newInstance, which calls
 * the data source constructor directly. There is no null check, unlike the module-backed
 * factories, because a constructor never yields null; a null dependency from a supplier is passed
 * straight through. When the use-case suppliers are the UseCaseModule factories, each asks its own
 * transport and request-provider suppliers, so one get() here calls each of those three times.
 */
package com.rentenia.sdk.android.api.spatialAudio.domain;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode;
import com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioInfo;
import com.rentenia.sdk.android.api.spatialAudio.usecase.GetSpatialModeUseCase;
import com.rentenia.sdk.android.api.spatialAudio.usecase.ObserveSpatialModeUseCase;
import com.rentenia.sdk.android.api.spatialAudio.usecase.SetSpatialModeUseCase;
import com.rentenia.sdk.android.utils.mapper.Mapper;
import com.google.protobuf.GeneratedMessageLite;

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
public final class SpatialAudioRpcDataSource_Factory implements Supplier<SpatialAudioRpcDataSource> {
  // The set, get and observe use-case suppliers are typed on GeneratedMessageLite, matching the
  // UseCaseModule factories, which implement exactly these Supplier types.
  private final Supplier<SetSpatialModeUseCase<GeneratedMessageLite<?, ?>>> setSpatialModeUseCaseProvider;

  private final Supplier<GetSpatialModeUseCase<GeneratedMessageLite<?, ?>>> getSpatialModeUseCaseProvider;

  private final Supplier<ObserveSpatialModeUseCase<GeneratedMessageLite<?, ?>>> observeSpatialModeUseCaseProvider;

  // Pairs the imported entity SpatialAudioInfo with the model-package SpatialAudioInfo. The model
  // type must be fully qualified because both share a simple name.
  private final Supplier<Mapper<SpatialAudioInfo, com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioInfo>> coreSpatialModeMapperProvider;

  // Here the imported name is the model SpatialAudioSourceMode and the entity one is spelled out,
  // the reverse of the field above. Mixing them up would still compile only if the type arguments
  // lined up.
  private final Supplier<Mapper<SpatialAudioSourceMode, com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioSourceMode>> domainSpatialModeMapperProvider;

  @Override
  public SpatialAudioRpcDataSource get() {
    // Suppliers are resolved left to right in field order: set, get, observe, then the two
    // mappers. If one throws, the later ones are never asked and no data source is built.
    return newInstance(setSpatialModeUseCaseProvider.get(), getSpatialModeUseCaseProvider.get(), observeSpatialModeUseCaseProvider.get(), coreSpatialModeMapperProvider.get(), domainSpatialModeMapperProvider.get());
  }

  private SpatialAudioRpcDataSource_Factory(
      Supplier<SetSpatialModeUseCase<GeneratedMessageLite<?, ?>>> setSpatialModeUseCaseProvider,
      Supplier<GetSpatialModeUseCase<GeneratedMessageLite<?, ?>>> getSpatialModeUseCaseProvider,
      Supplier<ObserveSpatialModeUseCase<GeneratedMessageLite<?, ?>>> observeSpatialModeUseCaseProvider,
      Supplier<Mapper<SpatialAudioInfo, com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioInfo>> coreSpatialModeMapperProvider,
      Supplier<Mapper<SpatialAudioSourceMode, com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioSourceMode>> domainSpatialModeMapperProvider) {
    this.setSpatialModeUseCaseProvider = setSpatialModeUseCaseProvider;
    this.getSpatialModeUseCaseProvider = getSpatialModeUseCaseProvider;
    this.observeSpatialModeUseCaseProvider = observeSpatialModeUseCaseProvider;
    this.coreSpatialModeMapperProvider = coreSpatialModeMapperProvider;
    this.domainSpatialModeMapperProvider = domainSpatialModeMapperProvider;
  }

  // Returns a new factory each time. The five suppliers are stored as given and only dereferenced
  // when get() runs, so they may be wired before their own dependencies are ready.
  public static SpatialAudioRpcDataSource_Factory create(
      Supplier<SetSpatialModeUseCase<GeneratedMessageLite<?, ?>>> setSpatialModeUseCaseProvider,
      Supplier<GetSpatialModeUseCase<GeneratedMessageLite<?, ?>>> getSpatialModeUseCaseProvider,
      Supplier<ObserveSpatialModeUseCase<GeneratedMessageLite<?, ?>>> observeSpatialModeUseCaseProvider,
      Supplier<Mapper<SpatialAudioInfo, com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioInfo>> coreSpatialModeMapperProvider,
      Supplier<Mapper<SpatialAudioSourceMode, com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioSourceMode>> domainSpatialModeMapperProvider) {
    return new SpatialAudioRpcDataSource_Factory(setSpatialModeUseCaseProvider, getSpatialModeUseCaseProvider, observeSpatialModeUseCaseProvider, coreSpatialModeMapperProvider, domainSpatialModeMapperProvider);
  }

  // Static entry point for callers that already hold resolved dependencies. The argument order
  // must match the SpatialAudioRpcDataSource constructor: the three use cases first, then the two
  // mappers.
  public static SpatialAudioRpcDataSource newInstance(
      SetSpatialModeUseCase<GeneratedMessageLite<?, ?>> setSpatialModeUseCase,
      GetSpatialModeUseCase<GeneratedMessageLite<?, ?>> getSpatialModeUseCase,
      ObserveSpatialModeUseCase<GeneratedMessageLite<?, ?>> observeSpatialModeUseCase,
      Mapper<SpatialAudioInfo, com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioInfo> coreSpatialModeMapper,
      Mapper<SpatialAudioSourceMode, com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioSourceMode> domainSpatialModeMapper) {
    return new SpatialAudioRpcDataSource(setSpatialModeUseCase, getSpatialModeUseCase, observeSpatialModeUseCase, coreSpatialModeMapper, domainSpatialModeMapper);
  }
}
