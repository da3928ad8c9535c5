/*
 * Supplies an IVoiceControlDataSource by combining an IVoiceDataProvider, a DataChainApi and three
 * mappers in DataSourceModule.Companion.provideDataChainVoiceDataSource. Its qualifier metadata
 * names javax.inject.Named and RPC. create only stores the five suppliers. get() reads each one,
 * casts it, forwards all five values to the companion method and rejects a null result. Nothing is
 * cached, so every get() builds again.
 */
package com.rentenia.sdk.android.api.voice.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.DataChainApi;
import com.rentenia.sdk.android.api.model.common.State;
import com.rentenia.sdk.android.api.model.voice.VoiceMode;
import com.rentenia.sdk.android.api.voice.domain.entity.VoiceStreamState;
import com.rentenia.sdk.android.api.voice.domain.repository.IVoiceDataProvider;
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceControlDataSource;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "javax.inject.Named",
    "com.rentenia.sdk.android.transport.annotation.RPC"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_Companion_ProvideDataChainVoiceDataSourceFactory implements Supplier {
  private final Supplier dataProvider;

  // The one input beyond the other voice data source factories here: the DataChainApi passed to
  // the companion as api.
  private final Supplier dataChainApiProvider;

  private final Supplier voiceModeMapperProvider;

  private final Supplier stateMapperProvider;

  private final Supplier voiceStreamStateMapperProvider;

  private DataSourceModule_Companion_ProvideDataChainVoiceDataSourceFactory(
      Supplier dataProvider,
      Supplier dataChainApiProvider,
      Supplier voiceModeMapperProvider,
      Supplier stateMapperProvider,
      Supplier voiceStreamStateMapperProvider) {
    this.dataProvider = dataProvider;
    this.dataChainApiProvider = dataChainApiProvider;
    this.voiceModeMapperProvider = voiceModeMapperProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.voiceStreamStateMapperProvider = voiceStreamStateMapperProvider;
  }

  @Override
  public IVoiceControlDataSource get() {
    // Arguments are evaluated left to right, so the data provider supplier is read before the api
    // and the mappers. The Mapper casts are raw, so only the Mapper class is checked here and a
    // wrong element type surfaces later, when the mapper runs.
    return provideDataChainVoiceDataSource((IVoiceDataProvider) dataProvider.get(), (DataChainApi) dataChainApiProvider.get(), (Mapper) voiceModeMapperProvider.get(), (Mapper) stateMapperProvider.get(), (Mapper) voiceStreamStateMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideDataChainVoiceDataSourceFactory create(
      Supplier dataProvider,
      Supplier dataChainApiProvider,
      Supplier voiceModeMapperProvider,
      Supplier stateMapperProvider,
      Supplier voiceStreamStateMapperProvider) {
    return new DataSourceModule_Companion_ProvideDataChainVoiceDataSourceFactory(dataProvider, dataChainApiProvider, voiceModeMapperProvider, stateMapperProvider, voiceStreamStateMapperProvider);
  }

  // The voice mode and state mapper parameters have model types as first type argument and domain
  // entity types as second. The voice stream state mapper reverses that order.
  public static IVoiceControlDataSource provideDataChainVoiceDataSource(IVoiceDataProvider dataProvider,
      DataChainApi api,
      Mapper<VoiceMode, com.rentenia.sdk.android.api.voice.domain.entity.VoiceMode> voiceModeMapper,
      Mapper<State, com.rentenia.sdk.android.api.voice.domain.entity.State> stateMapper,
      Mapper<VoiceStreamState, com.rentenia.sdk.android.api.model.voice.VoiceStreamState> voiceStreamStateMapper) {
    IVoiceControlDataSource source = DataSourceModule.Companion.provideDataChainVoiceDataSource(dataProvider, api, voiceModeMapper, stateMapper, voiceStreamStateMapper);
    // Turns a null from the companion into NullPointerException so no caller receives null.
    Preconditions.checkNotNull(source);
    return source;
  }
}
