package com.rentenia.sdk.android.api.audio.domain.repository

import com.rentenia.sdk.android.api.audio.domain.entity.AudioOutputMode
import com.rentenia.sdk.android.transport.IRequest

/**
 * Builds transport requests and parses raw replies for the audio output mode. T is the request
 * payload type.
 */
interface IAudioOutputModeRequestProvider<T> {
    fun provideGetOutputModeRequest(): IRequest<T>

    fun parseGetOutputModeResponse(bytes: ByteArray): AudioOutputMode

    fun provideSetOutputModeRequest(mode: AudioOutputMode): IRequest<T>

    fun parseSetOutputModeResponse(bytes: ByteArray): Boolean
}
