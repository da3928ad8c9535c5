package com.rentenia.sdk.android.api.audio.data.transparencyGain.requestProvider

import com.rentenia.sdk.android.api.audio.domain.entity.Transparency
import com.rentenia.sdk.android.transport.IRequest

/**
 * Builds transport requests and parses raw replies for the transparency gain (0 to 1). T is the
 * request payload type each transport sends.
 */
interface ITransparencyGainRequestProvider<T> {
    fun getTransparencyRequest(): IRequest<T>

    fun getTransparencyResponse(data: ByteArray): Transparency

    fun setTransparencyRequest(transparency: Double): IRequest<T>

    fun setTransparencyResponse(data: ByteArray): Boolean
}
