package com.rentenia.sdk.android.api.audio.data.anc.requestProvider

import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.transport.IRequest

/**
 * Builds transport requests and parses raw replies for the ANC on/off state. T is the request
 * payload type each transport sends.
 */
interface IAncRequestProvider<T> {
    fun getANCStateRequest(): IRequest<T>

    fun getANCStateResponse(data: ByteArray): State

    /** [defaultFilter] is the filter to switch on with, where the transport needs one. */
    fun setANCStateRequest(state: State, defaultFilter: Int?): IRequest<T>

    fun setANCStateResponse(data: ByteArray): Boolean
}
