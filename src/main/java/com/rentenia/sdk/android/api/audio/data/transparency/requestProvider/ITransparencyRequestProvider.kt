/*
 * Declares the contract the transparency transports implement: each builds a request carrying
 * payload type T and decodes the device's reply bytes into a success flag, a State, or a list of
 * filter numbers.
 */
package com.rentenia.sdk.android.api.audio.data.transparency.requestProvider

import com.rentenia.sdk.android.api.audio.domain.entity.Filter
import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.transport.IRequest

internal interface ITransparencyRequestProvider<T> {
    /**
     * defaultFilter defaults to null; among these implementations only the race one reads it, and
     * it requires a filter when switching on.
     */
    fun setTransparencyStateRequest(state: State, defaultFilter: Filter? = null): IRequest<T>

    fun setTransparencyStateResponse(data: ByteArray): Boolean

    fun getTransparencyStateRequest(): IRequest<T>

    fun getTransparencyStateResponse(data: ByteArray): State

    @Throws(MsdkServiceUnavailableException::class)
    fun getSupportedTransparencyFiltersRequest(): IRequest<T>

    fun getSupportedTransparencyFiltersResponse(bytes: ByteArray): List<Int>
}
