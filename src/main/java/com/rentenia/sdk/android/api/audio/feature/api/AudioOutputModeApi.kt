package com.rentenia.sdk.android.api.audio.feature.api

import com.rentenia.sdk.android.api.model.audio.AudioOutputMode
import vu.C_2
import vu.b_2

/**
 * Only the setter takes an argument; the current mode is read through outputMode.
 */
interface AudioOutputModeApi {
    /**
     * Return actual audio output mode
     */
    val outputMode: C_2<*>

    /**
     * Set audio output mode
     * @param mode - new audio output mode
     */
    fun setOutputMode(mode: AudioOutputMode): b_2
}
