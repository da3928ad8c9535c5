/*
 * Supplier of the RPC-qualified GeneralEqApi. Each get() gathers a GeneralEqDataProvider and four
 * mappers and passes them to DataSourceModule.Companion.bindGeneralEqApiRpc. The mappers cover
 * preset index and preset between the public eq model and the domain entities, on/off State
 * between the two State enums, and domain EqPresetState with public EqState. The returned api is
 * checked for null and then handed back unchanged.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.equalizer.domain.entity.EqPresetState;
import com.rentenia.sdk.android.api.equalizer.domain.repository.GeneralEqDataProvider;
import com.rentenia.sdk.android.api.equalizer.feature.api.GeneralEqApi;
import com.rentenia.sdk.android.api.model.common.State;
import com.rentenia.sdk.android.api.model.eq.EqState;
import com.rentenia.sdk.android.api.model.eq.Preset;
import com.rentenia.sdk.android.api.model.eq.PresetIndex;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the RPC-qualified GeneralEqApi. It holds no module instance because the companion
 * method is called statically. It caches nothing, so every get() builds a new api unless the
 * suppliers themselves are scoped.
 */
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class DataSourceModule_Companion_BindGeneralEqApiRpcFactory implements Supplier<GeneralEqApi> {
  /**
   * The data provider arrives already built; this class only passes it on and never inspects which
   * transport it uses.
   */
  private final Supplier<GeneralEqDataProvider> dataProvider;

  private final Supplier<Mapper<PresetIndex, com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex>> presetIndexMapperProvider;

  private final Supplier<Mapper<Preset, com.rentenia.sdk.android.api.equalizer.domain.entity.Preset>> presetMapperProvider;

  /**
   * The first type argument is the public State imported above. The second is the domain State,
   * written in full because the two enums share a simple name.
   */
  private final Supplier<Mapper<State, com.rentenia.sdk.android.api.equalizer.domain.entity.State>> stateMapperProvider;

  /**
   * This is the only mapper whose first type argument is a domain type. The field, constructor,
   * create() and bindGeneralEqApiRpc must all keep EqPresetState first and EqState second.
   */
  private final Supplier<Mapper<EqPresetState, EqState>> eqStateMapperProvider;

  private DataSourceModule_Companion_BindGeneralEqApiRpcFactory(
      Supplier<GeneralEqDataProvider> dataProvider,
      Supplier<Mapper<PresetIndex, com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex>> presetIndexMapperProvider,
      Supplier<Mapper<Preset, com.rentenia.sdk.android.api.equalizer.domain.entity.Preset>> presetMapperProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.equalizer.domain.entity.State>> stateMapperProvider,
      Supplier<Mapper<EqPresetState, EqState>> eqStateMapperProvider) {
    this.dataProvider = dataProvider;
    this.presetIndexMapperProvider = presetIndexMapperProvider;
    this.presetMapperProvider = presetMapperProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.eqStateMapperProvider = eqStateMapperProvider;
  }

  @Override
  public GeneralEqApi get() {
    // Every supplier is asked again on each call, in field order, so the api gets whatever the
    // suppliers return at that moment.
    return bindGeneralEqApiRpc(dataProvider.get(), presetIndexMapperProvider.get(), presetMapperProvider.get(), stateMapperProvider.get(), eqStateMapperProvider.get());
  }

  public static DataSourceModule_Companion_BindGeneralEqApiRpcFactory create(
      Supplier<GeneralEqDataProvider> dataProvider,
      Supplier<Mapper<PresetIndex, com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex>> presetIndexMapperProvider,
      Supplier<Mapper<Preset, com.rentenia.sdk.android.api.equalizer.domain.entity.Preset>> presetMapperProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.equalizer.domain.entity.State>> stateMapperProvider,
      Supplier<Mapper<EqPresetState, EqState>> eqStateMapperProvider) {
    return new DataSourceModule_Companion_BindGeneralEqApiRpcFactory(dataProvider, presetIndexMapperProvider, presetMapperProvider, stateMapperProvider, eqStateMapperProvider);
  }

  public static GeneralEqApi bindGeneralEqApiRpc(GeneralEqDataProvider dataProvider,
      Mapper<PresetIndex, com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex> presetIndexMapper,
      Mapper<Preset, com.rentenia.sdk.android.api.equalizer.domain.entity.Preset> presetMapper,
      Mapper<State, com.rentenia.sdk.android.api.equalizer.domain.entity.State> stateMapper,
      Mapper<EqPresetState, EqState> eqStateMapper) {
    GeneralEqApi api = DataSourceModule.Companion.bindGeneralEqApiRpc(dataProvider, presetIndexMapper, presetMapper, stateMapper, eqStateMapper);
    // Preconditions.checkNotNull throws a NullPointerException if the companion method returns
    // null; otherwise the api is returned as is.
    Preconditions.checkNotNull(api);
    return api;
  }
}
