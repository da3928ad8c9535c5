package com.rentenia.sdk.android.api.device.domain.dataProvider.callstate

import com.rentenia.sdk.android.api.device.domain.entity.CallState
import com.rentenia.sdk.android.transport.IRequest

interface ICallStateRequestProvider<T> {

    /**
     * The request that subscribes to call state notifications, or null when the device sends them
     * unasked.
     */
    val subscribeCallStateRequest: IRequest<T>?

    fun getCallStateResponse(rawData: ByteArray): CallState

    /**
     * True when the incoming frame is a call (sink) status notification.
     */
    fun isSinkStatus(rawData: ByteArray): Boolean
}
