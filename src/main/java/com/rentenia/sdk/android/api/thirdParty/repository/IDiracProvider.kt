package com.rentenia.sdk.android.api.thirdParty.repository

import com.rentenia.sdk.android.api.thirdParty.entity.State
import com.rentenia.sdk.android.transport.IRequest

/** Builds the Dirac 3D-audio status requests for one transport and reads their replies. */
interface IDiracProvider<T> {
    fun get3DStatusRequest(): IRequest<T>
    fun get3DStatusResponse(data: ByteArray): State
    fun set3DStatusRequest(status: State): IRequest<T>
    fun set3DStatusResponse(data: ByteArray): Boolean
}
