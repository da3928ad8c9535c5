package com.rentenia.sdk.android.transport

import com.rentenia.sdk.android.transport.requestor.IDataRequestor
import app.scheduling2.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

abstract class Transport<T>(
    val sppDataRequestor: IDataRequestor,
    val schedulerProvider: SchedulerProvider
) : ITransport<T> {

    var commandTimeout: Long = 0

    override fun changeResponseTimeoutTo(time: Long) {
        commandTimeout = time
    }

    override fun clear() {
        sppDataRequestor.clear()
    }

    // If the socket is not alive yet, start the requestor and wait for the next connection state.
    override fun makeAlive(): Single<Boolean> =
        sppDataRequestor.socketConnectionStateObservable.firstOrError()
            .flatMap {
                // skip(1) drops this subscription's first emission. init() runs after subscribing,
                // so a state it triggers isn't missed. The result may still be false.
                if (!it) sppDataRequestor.socketConnectionStateObservable
                    .skip(1)
                    .doOnSubscribe { sppDataRequestor.init() }
                    .firstOrError()
                else Single.just(it)
            }

    /**
     * Holds the write until a true connection state arrives. Exceptions thrown by writeData fail
     * the Completable.
     */
    override fun sendData(data: ByteArray): Completable = sppDataRequestor.socketConnectionStateObservable
        .filter { it }
        .firstOrError()
        .subscribeOn(schedulerProvider.ioScheduler)
        .map { sppDataRequestor.writeData(data) }
        .ignoreElement()
}
