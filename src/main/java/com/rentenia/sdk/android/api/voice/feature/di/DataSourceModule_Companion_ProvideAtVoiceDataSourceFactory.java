/*
 * Supplies an IVoiceControlDataSource under the AT qualifier by passing an IVoiceDataProvider and
 * three mappers to DataSourceModule.Companion.provideAtVoiceDataSource. create stores four
 * suppliers without checking them. Every get() reads all four, casts the results, calls the
 * companion method and refuses a null result. No built source is kept here, so each get() call
 * builds anew.
 */
package com.rentenia.sdk.android.api.voice.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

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
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_Companion_ProvideAtVoiceDataSourceFactory implements Supplier {
  // Yields the IVoiceDataProvider handed to the companion. A null supplier only fails when get()
  // dereferences it.
  private final Supplier dataProvider;

  private final Supplier voiceModeMapperProvider;

  private final Supplier stateMapperProvider;

  private final Supplier voiceStreamStateMapperProvider;

  private DataSourceModule_Companion_ProvideAtVoiceDataSourceFactory(
      Supplier dataProvider,
      Supplier voiceModeMapperProvider,
      Supplier stateMapperProvider,
      Supplier voiceStreamStateMapperProvider) {
    this.dataProvider = dataProvider;
    this.voiceModeMapperProvider = voiceModeMapperProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.voiceStreamStateMapperProvider = voiceStreamStateMapperProvider;
  }

  @Override
  public IVoiceControlDataSource get() {
    // Suppliers are read in field order, data provider first. The raw Mapper casts check only the
    // Mapper class, so a value that is not a Mapper fails here with ClassCastException. A Mapper
    // with other type arguments passes this cast.
    return provideAtVoiceDataSource((IVoiceDataProvider) dataProvider.get(), (Mapper) voiceModeMapperProvider.get(), (Mapper) stateMapperProvider.get(), (Mapper) voiceStreamStateMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideAtVoiceDataSourceFactory create(
      Supplier dataProvider,
      Supplier voiceModeMapperProvider,
      Supplier stateMapperProvider,
      Supplier voiceStreamStateMapperProvider) {
    return new DataSourceModule_Companion_ProvideAtVoiceDataSourceFactory(dataProvider, voiceModeMapperProvider, stateMapperProvider, voiceStreamStateMapperProvider);
  }

  // The voice mode and state mappers take a model type as first type argument and a domain entity
  // type as second. The voice stream state mapper has that order reversed.
  public static IVoiceControlDataSource provideAtVoiceDataSource(IVoiceDataProvider dataProvider,
      Mapper<VoiceMode, com.rentenia.sdk.android.api.voice.domain.entity.VoiceMode> voiceModeMapper,
      Mapper<State, com.rentenia.sdk.android.api.voice.domain.entity.State> stateMapper,
      Mapper<VoiceStreamState, com.rentenia.sdk.android.api.model.voice.VoiceStreamState> voiceStreamStateMapper) {
    IVoiceControlDataSource source = DataSourceModule.Companion.provideAtVoiceDataSource(dataProvider, voiceModeMapper, stateMapper, voiceStreamStateMapper);
    // Throws NullPointerException if the companion returned null.
    Preconditions.checkNotNull(source);
    return source;
  }
}
