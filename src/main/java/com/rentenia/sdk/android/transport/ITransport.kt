package com.rentenia.sdk.android.transport

import vu.Completable
import vu.Observable
import vu.Single

interface ITransport<T> {

    /**
     * Transport stores this value unchanged in commandTimeout; no unit is enforced here.
     */
    fun changeResponseTimeoutTo(time: Long)

    fun sendData(data: ByteArray): Completable

    fun getDataFromTheDevice(data: ByteArray): Single<ByteArray>

    fun observeIncomingData(request: IRequest<T>? = null): Observable<T>

    fun getDataFromTheDevice(request: IRequest<T>): Single<T>

    fun makeAlive(): Single<Boolean>

    fun clear()
}
