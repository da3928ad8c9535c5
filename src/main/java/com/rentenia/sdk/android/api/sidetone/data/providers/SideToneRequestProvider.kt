package com.rentenia.sdk.android.api.sidetone.data.providers

import com.rentenia.sdk.android.api.sidetone.domain.entity.State
import com.rentenia.sdk.android.transport.IRequest

/**
 * Builds the side-tone gain and state requests for one transport (T is its payload type) and
 * parses the raw replies. Each provide* request is paired with the parse* of the same name.
 */
interface SideToneRequestProvider<T> {
    fun provideGetGainRequest(): IRequest<T>
    fun provideGetStateRequest(): IRequest<T>
    fun provideSetGainRequest(gain: Double): IRequest<T>
    fun provideSetStateRequest(state: State): IRequest<T>

    fun parseGetGainResponse(bytes: ByteArray): Double
    fun parseGetStateResponse(bytes: ByteArray): State
    fun parseSetGainResponse(bytes: ByteArray): Boolean
    fun parseSetStateResponse(bytes: ByteArray): Boolean
}
