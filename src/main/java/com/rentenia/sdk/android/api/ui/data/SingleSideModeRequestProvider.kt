/*
 * Declares the request builders and reply parsers for reading and setting single-side mode State,
 * generic over the transport payload type T.
 */
package com.rentenia.sdk.android.api.ui.data

import com.rentenia.sdk.android.api.ui.domain.entity.State
import com.rentenia.sdk.android.transport.IRequest

interface SingleSideModeRequestProvider<T> {

    fun setSingleSideModeStatusRequest(state: State): IRequest<T>

    fun getSingleSideModeStatusRequest(): IRequest<T>

    fun setSingleSideModeStatusResponse(bytes: ByteArray): Boolean

    fun getSingleSideModeStatusResponse(bytes: ByteArray): State

}
