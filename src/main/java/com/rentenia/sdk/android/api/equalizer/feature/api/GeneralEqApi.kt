package com.rentenia.sdk.android.api.equalizer.feature.api

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.eq.EqState
import com.rentenia.sdk.android.api.model.eq.Preset
import com.rentenia.sdk.android.api.model.eq.PresetIndex
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

/**
 * EQ API is used to work with equalizer feature.
 */
interface GeneralEqApi {

    /**
     * Gets the list of *[Preset]* supported by the device.
     *
     * @return an instance of the sequence containing the list *[Preset]*
     * as a result of a successful request.
     **/
    fun getPresets(): C_2<List<Preset>>

    /**
     * Sets an equalizer preset.
     *
     * @param preset an equalizer preset, which describes the equalizer configuration.
     *
     * @return an instance of the sequence
     * that completes as a result of a successful request.
     **/
    fun setPreset(preset: Preset): b_2

    /**
     * Sets the equalizer preset by its index.
     *
     * This method allows you to select a predefined preset.
     *
     * @param presetIndex predefined preset index describing the particular equalizer configuration.
     *
     * @return an instance of the sequence
     * that completes as a result of a successful request.
     **/
    fun selectPreset(presetIndex: PresetIndex): b_2

    /**
     * Gets the active EQ preset.
     *
     * @return an instance of the sequence containing the active *[Preset]*
     * as a result of a successful request.
     **/
    fun getActivePreset(): C_2<Preset>

    /**
     * Gets the EQ state (enabled/disabled).
     *
     * @return an instance of the sequence containing the *[State]*
     * as a result of a successful request.
     */
    fun getEQState(): C_2<State>

    /**
     * Saves the current preset changes to the device.
     *
     * @param preset an equalizer preset, which describes the equalizer configuration.
     *
     * @return an instance of the sequence
     * that completes as a result of a successful request.
     **/
    fun savePreset(preset: Preset): b_2

    /**
     * Disables the equalizer.
     *
     * @return an instance of the sequence
     * that completes as a result of a successful request.
     */
    fun disableEQ(): b_2

    /**
     * Observes the currently active EQ preset
     *
     * @return an instance of the sequence containing the observed *[Preset]*.
     **/
    fun observeActivePreset(): p_2<EqState>
}
