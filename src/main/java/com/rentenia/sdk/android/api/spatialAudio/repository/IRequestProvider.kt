package com.rentenia.sdk.android.api.spatialAudio.repository

import com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioInfo
import com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioSourceMode
import com.rentenia.sdk.android.transport.IRequest

/**
 * Builds the spatial-audio requests for one transport (T is its payload type) and parses the
 * replies. The info request either reads once or, with [isReceivingUpdates], subscribes to changes.
 */
interface IRequestProvider<T> {
    fun getSpatialModeRequest(isReceivingUpdates: Boolean): IRequest<T>

    fun getSpatialModeResponse(response: ByteArray): SpatialAudioInfo

    fun setSpatialModeRequest(mode: SpatialAudioSourceMode): IRequest<T>

    fun setSpatialModeResponse(response: ByteArray): Boolean
}
