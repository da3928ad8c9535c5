/*
 * Opens an RFCOMM Bluetooth socket to a device and publishes its input stream and its connected
 * state through two behavior subjects. One Rx chain, started by createSocketConnection, creates a
 * socket, connects it, caches it and pushes its InputStream to listeners on the io scheduler. The
 * emitter stored by that chain lets a reconnect run it again without subscribing anew. clear
 * disposes the chain and closes the socket, and a connect that finishes after clear closes its own
 * socket instead of caching it.
 */
package com.rentenia.sdk.android.transport.requestor.audio

import io.reactivex.rxjava3.subjects.BehaviorSubject

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket

import app.scheduling2.SchedulerProvider

import com.rentenia.sdk.android.logger.SdkLog

import java.io.IOException
import java.io.InputStream
import java.util.UUID

import io.reactivex.rxjava3.core.Observable as p_2
import io.reactivex.rxjava3.core.ObservableEmitter as r_2

import io.reactivex.rxjava3.disposables.Disposable as b_2

class AudioStreamingRequestor(
    private val bluetoothDevice: BluetoothDevice,
    private val uuid: UUID?,
    private val schedulerProvider: SchedulerProvider
) : IAudioStreamingRequestor {

    /**
     * Non-null while a connection chain is subscribed; createSocketConnection checks it to avoid a
     * second chain, and onSocketClosed checks it to tell whether clear ran meanwhile.
     */
    private var socketCreationDisposable: b_2? = null
    private var socket: BluetoothSocket? = null
    /**
     * A BehaviorSubject replays the latest stream to listeners that subscribe after the connection
     * is made.
     */
    private val inputStreamSubject = BehaviorSubject.create<InputStream>()
    private val socketConnectionSubject = BehaviorSubject.create<Boolean>()
    /**
     * Captured when the chain is subscribed; each emission on it runs socket creation again.
     */
    private var initiateConnectionEmitter: r_2<Unit>? = null

    @SuppressLint("MissingPermission")
    private fun getConnectedAudioSocket(currentSocket: BluetoothSocket): BluetoothSocket {
        try {
            currentSocket.connect()
        } catch (e: IOException) {
            SdkLog.e("IOException occurred. Current socket is connected ${currentSocket.isConnected},cached socket is connected ${this.socket?.isConnected}")
            // When connect throws but the socket reports connected anyway, it is cached and
            // published as connected; otherwise a still-connected cached socket wins; failing
            // both, the unconnected socket goes on down the chain.
            if (currentSocket.isConnected) {
                socket = currentSocket
                socketConnectionSubject.onNext(true)
            } else if (socket != null && socket!!.isConnected) {
                // Fall back to the cached socket when it is still connected
                return socket!!
            }
        }
        return currentSocket
    }

    private fun isSocketActive(): Boolean {
        return socket != null && socket!!.isConnected
    }

    override fun clear() {
        SdkLog.e("AudioRequestor clear socket")
        socketCreationDisposable?.dispose()
        socketCreationDisposable = null
        // Listeners see false before the socket is closed.
        socketConnectionSubject.onNext(false)
        socket?.close()
        socket = null
        // With the emitter dropped, a reconnect call does nothing until a new chain is started.
        initiateConnectionEmitter = null
    }

    @SuppressLint("MissingPermission")
    override fun createSocketConnection(reconnect: Boolean) {
        if (reconnect) {
            // Re-run the existing chain through the stored emitter
            initiateConnectionEmitter?.onNext(Unit)
            return
        }
        // A chain starts only when no socket is connected and none is being created; otherwise the
        // call only logs.
        if (!isSocketActive() && socketCreationDisposable == null) {
            SdkLog.w("createSocketConnection")
            socketCreationDisposable = p_2.create<Unit> {
                initiateConnectionEmitter = it
                it.onNext(Unit)
            }.doOnDispose {
                SdkLog.d("createSocketConnection doOnDispose")
            }.observeOn(schedulerProvider.ioScheduler)
                .map { onComplete(this, it) }
                .map { onSocketOpened(this, it) }
                .map { onSocketClosed(this, it) }
                // Retry only when the connection was refused
                .retry { throwable ->
                    SdkLog.w("retry ${throwable.message}")
                    // A match resubscribes from create, which stores a new emitter and starts
                    // over; any other error ends in the error handler and leaves
                    // socketCreationDisposable set, so no new chain starts until clear.
                    throwable.message == "Connect refused"
                }
                .subscribe({
                    onInputStream(this, it)
                }, {
                    SdkLog.e(it)
                })
        } else {
            SdkLog.w("createSocketConnection cached data")
        }
    }

    override fun listenToDataStream(): p_2<InputStream> {
        if (isSocketActive()) {
            SdkLog.w("listenToDataStream cached data")
        } else {
            // Uses the default reconnect = false, so this starts a fresh chain when none is
            // running.
            createSocketConnection()
        }
        return inputStreamSubject.hide().observeOn(schedulerProvider.ioScheduler)
    }

    override fun observeSocketConnection(): p_2<Boolean> =
        socketConnectionSubject.hide().observeOn(schedulerProvider.ioScheduler)

    companion object {
        /** createSocketConnection's first map step: a new RFCOMM socket for the service record. */
        @JvmStatic
        @SuppressLint("MissingPermission")
        fun onComplete(requestor: AudioStreamingRequestor, trigger: Unit): BluetoothSocket {
            SdkLog.d("before createSocketConnection createRfcommSocketToServiceRecord ${requestor.uuid}")
            return requestor.bluetoothDevice.createRfcommSocketToServiceRecord(requestor.uuid)
        }

        /** createSocketConnection's second map step: connects the socket. */
        @JvmStatic
        fun onSocketOpened(requestor: AudioStreamingRequestor, socket: BluetoothSocket): BluetoothSocket {
            SdkLog.d("after createSocketConnection createRfcommSocketToServiceRecord")
            return requestor.getConnectedAudioSocket(socket)
        }

        /** createSocketConnection's third map step: caches the socket, or closes it after clear(). */
        @JvmStatic
        fun onSocketClosed(requestor: AudioStreamingRequestor, socket: BluetoothSocket): InputStream {
            SdkLog.d("after connect. socket will be closed ${requestor.socketCreationDisposable == null}")
            // A null disposable here means clear ran while connecting, so the socket is closed
            // rather than cached.
            if (requestor.socketCreationDisposable != null) {
                requestor.socket = socket
                requestor.socketConnectionSubject.onNext(true)
            } else {
                socket.close()
            }
            return socket.inputStream
        }

        /** createSocketConnection's subscriber: hands the stream on to the listeners. */
        @JvmStatic
        fun onInputStream(requestor: AudioStreamingRequestor, stream: InputStream) {
            SdkLog.d("before onNext hasComplete ${requestor.inputStreamSubject.hasComplete()} hasThrowable ${requestor.inputStreamSubject.hasThrowable()}")
            requestor.inputStreamSubject.onNext(stream)
        }
    }
}
