package com.rentenia.sdk.android.api.audio.data.transparencyGain.requestProvider

import com.rentenia.sdk.android.transport.IRequest

/**
 * Sets the transparency gain in real time (without storing it), for transports that can.
 */
interface ITransparencyGainRaceRequestProvider<T> {
    fun setRealTimeTransparencyGainRequest(gain: Double): IRequest<T>

    fun setRealTimeTransparencyGainResponse(data: ByteArray): Boolean
}
