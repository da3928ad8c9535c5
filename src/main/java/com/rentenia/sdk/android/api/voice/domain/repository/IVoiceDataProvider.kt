package com.rentenia.sdk.android.api.voice.domain.repository

import com.rentenia.sdk.android.api.voice.domain.entity.State
import com.rentenia.sdk.android.api.voice.domain.entity.VoiceMode
import com.rentenia.sdk.android.api.voice.domain.entity.VoiceStreamState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * API for data provider of the voice control data sources.
 */
interface IVoiceDataProvider {
    /**
     * Enables voice recognition
     */
    fun enableVoice(): Completable

    /**
     * Disables voice recognition.
     */
    fun disableVoice(): Completable

    /**
     * Observe state of voice feature.
     */
    fun observeVoiceState(): Observable<VoiceStreamState>

    /**
     * Gets voice state from device.
     */
    fun getVoiceState(): Single<State>

    /**
     * Gets current voice mode from device.
     */
    fun getVoiceMode(): Single<VoiceMode>

    /**
     * Sets new voice mode to the device.
     */
    fun setVoiceMode(mode: VoiceMode): Completable

    /**
     * Sends command to start voice streaming.
     */
    fun startStream(): Completable

    /**
     * Sends command to stop voice streaming.
     */
    fun stopStream(): Completable
}
