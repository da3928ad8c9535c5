package com.rentenia.sdk.android.api.equalizer.domain.repository

import com.rentenia.sdk.android.api.equalizer.domain.entity.EqPresetState
import com.rentenia.sdk.android.api.equalizer.domain.entity.Preset
import com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex
import com.rentenia.sdk.android.api.equalizer.domain.entity.State
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

/**
 * Interface of the data provider, which is responsible for performing data requests related to the equalizer.
 */
internal interface GeneralEqDataProvider {

    /**
     * Performs a request to obtain the list *[Preset]* supported by the device.
     *
     * @return an instance of the sequence containing the list *[Preset]*
     * as a result of a successful request.
     **/
    fun getPresets(): C_2<List<Preset>>

    /**
     * Performs a request to get the active EQ preset.
     *
     * @return an instance of the sequence containing the active *[Preset]*
     * as a result of a successful request.
     **/
    fun getActivePreset(): C_2<Preset>

    /**
     * Performs a request to obtain the EQ state (enabled/disabled).
     *
     * @return an instance of the sequence containing the *[State]*
     * as a result of a successful request.
     */
    fun getEQState(): C_2<State>

    /**
     * Sets an equalizer preset.
     *
     * @param preset equalizer preset, which describes the particular equalizer configuration.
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
     * @param presetIndex predefined preset index that describes the particular equalizer configuration.
     *
     * @return an instance of the sequence
     * that completes as a result of a successful request.
     **/
    fun selectPreset(presetIndex: PresetIndex): b_2

    /**
     * Saves the current preset changes to the device.
     *
     * @param preset equalizer preset, which describes the particular equalizer configuration.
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
    fun observeActivePreset(): p_2<EqPresetState>
}
