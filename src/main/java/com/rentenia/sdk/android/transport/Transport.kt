package com.rentenia.sdk.android.transport

import com.rentenia.sdk.android.transport.requestor.IDataRequestor
import app.scheduling2.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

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
            .flatMap { makeAliveIfDisconnected(this, it) }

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

    companion object {
        /** makeAlive's step after the first connection state (app.transport.dispatch.TransportAction kind 0). */
        @JvmStatic
        fun makeAliveIfDisconnected(transport: Transport<*>, alive: Boolean): Single<Boolean> =
            // skip(1) drops this subscription's first emission. init() runs after subscribing,
            // so a state it triggers isn't missed. The result may still be false.
            if (!alive) transport.sppDataRequestor.socketConnectionStateObservable
                .skip(1)
                .doOnSubscribe { initRequestor(transport, it) }
                .firstOrError()
            else Single.just(alive)

        /** Starts the requestor once the wait for the next connection state is subscribed (TransportAction's other kind). */
        @JvmStatic
        fun initRequestor(transport: Transport<*>, disposable: Disposable) {
            transport.sppDataRequestor.init()
        }
    }
}
