package com.rentenia.sdk.android.api.audio.data.ancGain.requestProvider

import com.rentenia.sdk.android.api.audio.domain.entity.Filter
import com.rentenia.sdk.android.transport.IRequest

/**
 * Builds transport requests and parses raw replies for the ANC gain. T is the request payload
 * type each transport sends.
 */
interface IAncGainRequestProvider<T> {
    fun getAncGainRequest(): IRequest<T>

    /** The filter the gain belongs to, carrying the gain read. */
    fun getAncGainResponse(data: ByteArray): Filter

    fun setAncGainRequest(filter: Filter): IRequest<T>

    fun setAncGainResponse(data: ByteArray): Boolean
}
