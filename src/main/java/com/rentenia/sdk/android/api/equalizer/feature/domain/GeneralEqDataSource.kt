/*
 * Bridges GeneralEqApi onto GeneralEqDataProvider, with each call delegating once to the provider.
 * API models are converted to domain entities with map on the way in, and domain results come back
 * through reverseMap. The observed active-preset stream is the exception: it maps EqPresetState
 * forward into EqState. Four mappers cover preset indices, presets, the observed state and the
 * on/off state, and the class keeps no state of its own.
 */
package com.rentenia.sdk.android.api.equalizer.feature.domain

import com.rentenia.sdk.android.api.equalizer.domain.entity.EqPresetState
import com.rentenia.sdk.android.api.equalizer.domain.entity.State as IState
import com.rentenia.sdk.android.api.equalizer.domain.repository.GeneralEqDataProvider
import com.rentenia.sdk.android.api.equalizer.feature.api.GeneralEqApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.eq.EqState
import com.rentenia.sdk.android.api.model.eq.Preset
import com.rentenia.sdk.android.api.model.eq.PresetIndex
import com.rentenia.sdk.android.utils.mapper.Mapper
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

internal class GeneralEqDataSource(
    private val eqDataProvider: GeneralEqDataProvider,
    private val domainPresetIndexMapper: Mapper<PresetIndex, com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex>,
    private val presetMapper: Mapper<Preset, com.rentenia.sdk.android.api.equalizer.domain.entity.Preset>,
    private val eqObservableStateMapper: Mapper<EqPresetState, EqState>,
    private val stateMapper: Mapper<State, IState>
) : GeneralEqApi {

    /**
     * Passes straight through with no conversion.
     */
    override fun disableEQ(): b_2 = eqDataProvider.disableEQ()

    override fun getActivePreset(): C_2<Preset> = eqDataProvider.getActivePreset()
        .map { presetMapper.reverseMap(it) }

    override fun getEQState(): C_2<State> = eqDataProvider.getEQState()
        .map { stateMapper.reverseMap(it) }

    /**
     * Each preset is converted one at a time, keeping the list order. An empty list yields an
     * empty list.
     */
    override fun getPresets(): C_2<List<Preset>> = eqDataProvider.getPresets()
        .map { list -> list.map { presetMapper.reverseMap(it) } }

    /**
     * The mapper runs on every emission of the provider's Observable, so each active-preset change
     * reaches callers as an EqState.
     */
    override fun observeActivePreset(): p_2<EqState> = eqDataProvider.observeActivePreset()
        .map { eqObservableStateMapper.map(it) }

    /**
     * savePreset and setPreset convert the preset with the same presetMapper, so any difference
     * between them lies in the provider.
     */
    override fun savePreset(preset: Preset): b_2 = eqDataProvider.savePreset(presetMapper.map(preset))

    /**
     * Selection converts the index with its own mapper, from the API PresetIndex to the domain
     * PresetIndex.
     */
    override fun selectPreset(presetIndex: PresetIndex): b_2 = eqDataProvider.selectPreset(domainPresetIndexMapper.map(presetIndex))

    override fun setPreset(preset: Preset): b_2 = eqDataProvider.setPreset(presetMapper.map(preset))

    /** The function passed to the rx map step, applied as a static call (see DataSourceDispatcher). */
    companion object {
        @JvmStatic
        fun mapEqState(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)

        @JvmStatic
        fun mapActivePreset(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)

        @JvmStatic
        fun mapObservedEqState(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
