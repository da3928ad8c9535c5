package com.rentenia.sdk.android.api.audio.domain.repository

import com.rentenia.sdk.android.api.audio.domain.entity.AudioOutputMode
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * IAncAtDataProvider does not extend this interface, so it is provided separately from ANC and AT.
 */
interface IAudioOutputModeDataProvider {
    /**
     *  Get current audio AudioOutputMode
     */
    fun getOutputMode(): C_2<AudioOutputMode>
    /**
     *  Set the audio AudioOutputMode: NORMAL or AWARE(transparency)
     */
    fun setOutputMode(mode: AudioOutputMode): b_2
}
