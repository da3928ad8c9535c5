package com.rentenia.sdk.android.transport.requestor

import io.reactivex.Observable

internal interface IDataRequestor{
    val socketConnectionStateObservable: Observable<Boolean>
    /**
     * Defaults to false, which builds the pipeline once without forcing a new socket.
     */
    fun init(reconnectOnlySocket: Boolean = false)
    fun clear()
    fun observeData(): Observable<ByteArray>
    fun writeData(bytes: ByteArray)
}
