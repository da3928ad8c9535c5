package com.rentenia.sdk.android.api.audio.feature.api

import com.rentenia.sdk.android.api.model.common.State
import vu.C_2
import vu.b_2

/**
 * Each preset is read and set separately, and the setters take only a State with no level.
 */
interface TransparencyPresetApi {
    /**
     * Return actual state of Transparency On Music preset.
     */
    val ATOnMusic: C_2<*>

    /**
     * Return actual state of Transparency On Call preset.
     */
    val ATOnCall: C_2<*>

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
