package com.rentenia.sdk.android.api.audio.domain.repository

import com.rentenia.sdk.android.api.audio.domain.entity.AudioOutputMode
import vu.C_2
import vu.b_2

/**
 * IAncAtDataProvider does not extend this interface, so it is provided separately from ANC and AT.
 */
interface IAudioOutputModeDataProvider {
    /**
     *  Get current audio AudioOutputMode
     */
    val outputMode: C_2<AudioOutputMode>
    /**
     *  Set the audio AudioOutputMode: NORMAL or AWARE(transparency)
     */
    fun setOutputMode(mode: AudioOutputMode): b_2
}
