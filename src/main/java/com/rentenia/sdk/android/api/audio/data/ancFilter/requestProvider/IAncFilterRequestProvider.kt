package com.rentenia.sdk.android.api.audio.data.ancFilter.requestProvider

import com.rentenia.sdk.android.api.audio.domain.entity.FilterState
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.transport.IRequest

/**
 * Builds transport requests and parses raw replies for the ANC filter. T is the request payload
 * type each transport sends.
 */
interface IAncFilterRequestProvider<T> {
    fun getANCFilterRequest(): IRequest<T>

    fun getANCFilterResponse(response: ByteArray): FilterState

    fun setANCFilterRequest(filter: Int): IRequest<T>

    fun setANCFilterResponse(response: ByteArray): Boolean

    fun setANCFilterOffRequest(): IRequest<T>

    fun setANCFilterOffResponse(response: ByteArray): Boolean

    /**
     * Transports that cannot list filters throw here instead of returning a request.
     */
    @Throws(MsdkServiceUnavailableException::class)
    fun getSupportedANCFiltersRequest(): IRequest<T>

    fun getSupportedANCFiltersResponse(bytes: ByteArray): List<Int>
}
