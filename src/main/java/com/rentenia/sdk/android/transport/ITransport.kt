/*
 * Declares an RxJava link exchanging raw byte arrays with a device: send data, request replies,
 * watch incoming bytes, set reply timeout, keep alive, clear.
 */
package com.rentenia.sdk.android.transport

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface ITransport<T> {

    fun changeResponseTimeoutTo(time: Long)

    fun sendData(data: ByteArray): Completable

    fun getDataFromTheDevice(data: ByteArray): Single<ByteArray>

    fun observeIncomingData(request: IRequest<T>? = null): Observable<ByteArray>

    fun getDataFromTheDevice(request: IRequest<T>): Single<ByteArray>

    fun makeAlive(): Single<Boolean>

    fun clear()
}
