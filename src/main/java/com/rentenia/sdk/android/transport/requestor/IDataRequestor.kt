package com.rentenia.sdk.android.transport.requestor

import io.reactivex.rxjava3.core.Observable

/**
 * Requestor contract: init connects or reconnects, observeData and writeData move bytes, and clear
 * tears down.
 */
interface IDataRequestor{
    val socketConnectionStateObservable: Observable<Boolean>
    fun init(reconnectOnlySocket: Boolean = false)
    fun clear()
    fun observeData(): Observable<ByteArray>
    fun writeData(bytes: ByteArray)
}
