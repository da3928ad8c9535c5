package com.rentenia.sdk.android.api.audio.data.volumeControl.requestProvider

import com.rentenia.sdk.android.transport.IRequest

/**
 * Builds transport requests and parses raw replies that change the volume by a number of steps.
 * T is the request payload type each transport sends.
 */
interface IVolumeControlRequestProvider<T> {
    fun increaseVolumeByRequest(volume: Int): IRequest<T>

    fun increaseVolumeByResponse(data: ByteArray): Boolean

    fun decreaseVolumeByRequest(volume: Int): IRequest<T>

    fun decreaseVolumeByResponse(data: ByteArray): Boolean
}
