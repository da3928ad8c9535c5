package com.rentenia.sdk.android.api.automute.data

import com.rentenia.sdk.android.api.automute.domain.entity.AutoMuteState
import com.rentenia.sdk.android.api.automute.domain.entity.MuteState
import com.rentenia.sdk.android.api.automute.domain.entity.State
import com.rentenia.sdk.android.transport.IRequest

/**
 * Builds transport requests and parses raw replies for auto-mute. T is the request payload type
 * each transport sends.
 */
interface RequestProvider<T> {
    val stateRequest: IRequest<T>

    fun getStateResponse(bytes: ByteArray): AutoMuteState

    /** True when [data] is an auto-mute notification. */
    fun isAutoMute(data: ByteArray): Boolean

    fun setStateRequest(state: State): IRequest<T>

    fun setStateResponse(bytes: ByteArray): Boolean

    fun setMuteIntervalRequest(interval: Int): IRequest<T>

    fun setMuteIntervalResponse(bytes: ByteArray): Boolean

    fun setSoundIconStateRequest(state: State): IRequest<T>

    fun setSoundIconStateResponse(bytes: ByteArray): Boolean

    fun setMuteStateRequest(state: MuteState): IRequest<T>

    fun setMuteStateResponse(bytes: ByteArray): Boolean
}
