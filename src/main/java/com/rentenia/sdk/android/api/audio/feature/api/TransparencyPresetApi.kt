package com.rentenia.sdk.android.api.audio.feature.api

import com.rentenia.sdk.android.api.model.common.State
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * Each preset is read and set separately, and the setters take only a State with no level.
 */
interface TransparencyPresetApi {
    /**
     * Return actual state of Transparency On Music preset.
     */
    fun getATOnMusic(): C_2<State>

    /**
     * Return actual state of Transparency On Call preset.
     */
    fun getATOnCall(): C_2<State>

    /**
     * Set Transparency On Music preset.
     * @param state - new preset state.
     */
    fun setATOnMusic(state: State): b_2

    /**
     * Set Transparency On Call preset.
     * @param state - new preset state.
     */
    fun setATOnCall(state: State): b_2
}
