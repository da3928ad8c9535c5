/*
 * Controls the equalizer: reads the active preset and the preset list, selects a preset by index,
 * sets or saves a full preset, and toggles automatic EQ. Active-preset changes and track info
 * arrive as streams.
 */
package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.eq.EqState
import com.rentenia.sdk.android.api.model.eq.Preset
import com.rentenia.sdk.android.api.model.eq.PresetIndex
import com.rentenia.sdk.android.api.model.mediaPlayer.Track
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

interface EqApi {
    fun observeActivePreset(): p_2<EqState>
    fun observeTrackInfo(): p_2<Track>
    val activePreset: C_2<Preset>
    val presets: C_2<List<Preset>>
    fun selectPreset(index: PresetIndex): b_2
    fun setPreset(preset: Preset): b_2
    fun savePreset(preset: Preset): b_2
    val EQState: C_2<State>
    val automaticEQState: C_2<State>
    fun setAutomaticEQState(state: State): b_2
    /**
     * Takes no State, unlike setAutomaticEQState.
     */
    fun disableEQ(): b_2
}
