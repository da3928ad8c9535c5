package com.rentenia.sdk.android.api.thirdParty.domain.dataProvider

import com.rentenia.sdk.android.api.thirdParty.domain.entity.LatencyMode
import com.rentenia.sdk.android.transport.IRequest

/** Builds the low-latency (gaming) mode requests for one transport and reads their replies. */
interface ILatencyRequestProvider<T> {
    fun getStateRequest(): IRequest<T>
    fun getStateResponse(data: ByteArray): LatencyMode
    fun setStateRequest(latencyMode: LatencyMode): IRequest<T>
    fun setStateResponse(data: ByteArray): Boolean
}
