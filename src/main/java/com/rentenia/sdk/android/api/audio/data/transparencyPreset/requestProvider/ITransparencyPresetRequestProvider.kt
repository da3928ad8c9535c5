package com.rentenia.sdk.android.api.audio.data.transparencyPreset.requestProvider

import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.transport.IRequest

/**
 * Builds transport requests and parses raw replies for the transparency presets: transparency
 * switched on during calls and while music is paused. T is the request payload type.
 */
interface ITransparencyPresetRequestProvider<T> {
    fun getATOnCallRequest(): IRequest<T>

    fun getATOnCallResponse(response: ByteArray): State

    fun setATOnCallRequest(state: State): IRequest<T>

    fun setATOnCallResponse(response: ByteArray): Boolean

    fun getATOnMusicRequest(): IRequest<T>

    fun getATOnMusicResponse(response: ByteArray): State

    fun setATOnMusicRequest(state: State): IRequest<T>

    fun setATOnMusicResponse(response: ByteArray): Boolean
}
