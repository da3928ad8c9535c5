package com.rentenia.sdk.android.api.audio.feature.api

import com.rentenia.sdk.android.api.model.audio.AudioOutputMode
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * Only the setter takes an argument; the current mode is read through outputMode.
 */
interface AudioOutputModeApi {
    /**
     * Return actual audio output mode
     */
    fun getOutputMode(): C_2<AudioOutputMode>

    /**
     * Set audio output mode
     * @param mode - new audio output mode
     */
    fun setOutputMode(mode: AudioOutputMode): b_2
}
