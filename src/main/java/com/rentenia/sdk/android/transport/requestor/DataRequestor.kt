/*
 * Keeps one RFCOMM socket to a Bluetooth device for a service UUID and exposes the socket's
 * incoming bytes as a shared stream. The constructor calls init, and createObservable builds a
 * published chain: a UUID emission becomes a socket, the socket is connected, and a blocking read
 * loop emits the processed chunks. connectionStateSubject carries true after a connect and false
 * after each clear. observeData hands subscribers the shared data stream only after a true state.
 * A later init(true) pushes the UUID again through the kept emitter to open a new socket on the
 * same chain, while clear disposes the chain.
 */
package com.rentenia.sdk.android.transport.requestor

import io.reactivex.rxjava3.subjects.BehaviorSubject as b_2
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import androidx.annotation.VisibleForTesting
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.utils.bytesToHex as toHexString
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.observables.ConnectableObservable
import app.scheduling2.SchedulerProvider
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit

internal open class DataRequestor(
        private val uuid: UUID?,
        private val bluetoothDevice: BluetoothDevice,
        private val schedulerProvider: SchedulerProvider
) : IDataRequestor {
    /**
     * Holds the latest connection state and replays it to each new subscriber. It starts empty, so
     * observers see nothing until the first connect or clear.
     */
    private val connectionStateSubject = b_2.create<Boolean>()

    /**
     * hide() gives callers a read-only view, so only this class can push states.
     */
    override val socketConnectionStateObservable: Observable<Boolean> = connectionStateSubject.hide()

    /**
     * Set before connect begins and set to null by clearButNotDispose. connectSocket checks it
     * afterwards to tell whether a clear happened while connecting.
     */
    private var socket: BluetoothSocket? = null
    /**
     * Counts failed connects since the last successful one and is reset to 0 when a socket
     * connects.
     */
    private var reconnectionAttempt = 0
    /**
     * The chain's connection Disposable paired with the chain itself. It is null until
     * createObservable stores it and again after clear, and whether it is present decides if a
     * failed connect is retried.
     */
    private var connectableObservable: Pair<Disposable, ConnectableObservable<ByteArray>>? = null
    /**
     * The emitter of the chain's UUID source, kept so that a reconnect can push the UUID again
     * without rebuilding the chain.
     */
    private var initiateConnectionEmitter: ObservableEmitter<UUID>? = null

    /**
     * Runs init with the default reconnectOnlySocket of false, so the chain is built and the first
     * connect starts during construction.
     */
    init {
        init()
    }

    /**
     * Closes the socket and reports false first, then disposes the chain. A later init sees no
     * chain and builds a new one.
     */
    override fun clear() {
        clearButNotDispose(false).also {
            SdkLog.e("clear DataRequestor $uuid")
            connectableObservable?.first?.dispose()
            connectableObservable = null
            initiateConnectionEmitter = null
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun clearButNotDispose(withNotification: Boolean) {
        SdkLog.e("clearButNotDispose DataRequestor $uuid, withNotification $withNotification")
        socket?.close()
        socket = null
        connectionStateSubject.onNext(false)
    }

    @SuppressLint("MissingPermission")
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun connectSocket(bluetoothSocket: BluetoothSocket): Observable<BluetoothSocket> {
        // connect() blocks until the link is made or fails.
        return Observable.fromCallable { bluetoothSocket.connect() }
                .map {
                    // The socket may have been cleared while connecting
                    if (socket == null) {
                        // A clear ran during connect, so this socket is closed instead of being
                        // reported as connected.
                        bluetoothSocket.close()
                    } else {
                        connectionStateSubject.onNext(true)
                    }
                    socket!!
                }
                .onErrorResumeNext { error: Throwable ->
                    connectableObservable?.run {
                        // The count is incremented before the check, so the 11th failure in a row
                        // ends the chain with an error. Each of the first 10 failures waits 200
                        // ms, clears, and then stays silent, so a new attempt only starts when
                        // init(true) pushes the UUID again.
                        if (++reconnectionAttempt > 10) {
                            Observable.error<BluetoothSocket>(Exception("Connection failed " + error.message.toString()))
                        } else {
                            Observable.timer(200, TimeUnit.MILLISECONDS)
                                    .doOnComplete { clearButNotDispose(true) }
                                    .flatMap { Observable.never<BluetoothSocket>() }
                        }
                    }
                            ?: run {
                                // With no chain recorded, for example after clear, a failure only
                                // reports false and does not retry.
                                connectionStateSubject.onNext(false)
                                Observable.never<BluetoothSocket>()
                            }
                }

    }

    @SuppressLint("MissingPermission")
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun createObservable(reconnectOnlySocket: Boolean) {
        val tryToCreate = connectableObservable == null
        SdkLog.w("createObservable $uuid tries to create $tryToCreate")
        // Without a UUID no socket can be made, so nothing is built, and any later init call also
        // returns here.
        if (uuid == null) {
            SdkLog.w("UUID is null. Connection won't be created")
            return
        }
        if (connectableObservable == null) {   //if observable have been created, just initiate a reconnection
            val connectionObservable: ConnectableObservable<ByteArray> = Observable.create<UUID> { emitter ->
                initiateConnectionEmitter = emitter
                // This emits once on subscribe. Each later emission comes from init(true) through
                // the kept emitter.
                emitter.onNext(uuid)
            }
                    .map{ bluetoothDevice.createRfcommSocketToServiceRecord(it)}
                    .doOnNext{
                        // Stored before connecting, so that a clear can close a socket that is
                        // still connecting and connectSocket can detect it.
                        socket = it
                    }
                    .flatMap(::connectSocket)
                    .switchMap { socket: BluetoothSocket ->
                        SdkLog.e("socket connected and waiting for the incoming data")
                        reconnectionAttempt = 0
                        // One 1024-byte buffer per connected socket, reused for every read.
                        // switchMap disposes the previous socket's read stream when a new socket
                        // connects.
                        val mmBuffer = ByteArray(1024)
                        Observable.create { emitter: ObservableEmitter<ByteArray> ->
                            listenForIncomingSocketData(socket, mmBuffer, emitter)
                        }
                    }
                    .onErrorResumeNext { exception: Throwable ->
                        if (exception is IOException) {
                            // An IOException, for example from reading a closed socket, clears the
                            // state and leaves the chain silent rather than ending it. Any other
                            // error ends the chain.
                            SdkLog.e("Data socket closed " + exception.message)
                            clearButNotDispose(true)
                            Observable.never<ByteArray>()
                        } else {
                            Observable.error<ByteArray>(exception)
                        }
                    }
                    .observeOn(schedulerProvider.ioScheduler)
                    .subscribeOn(schedulerProvider.ioScheduler)
                    .publish()

            // connect() starts the chain at once, before any subscriber, so the first connect does
            // not wait for observeData. clear disposes the returned Disposable.
            val disposable = connectionObservable.connect()
            connectableObservable = Pair(disposable, connectionObservable)
        } else {
            // With a chain in place, only reconnectOnlySocket=true starts a new connect, and
            // init(false) does nothing.
            if (reconnectOnlySocket) initiateConnectionEmitter?.onNext(uuid)
        }
    }

    /**
     * The log form of sent bytes: hex here, while AtDataRequestor logs them as text.
     */
    open fun getByteArrayOutputString(bytes: ByteArray): String = bytes.toHexString()

    override fun init(reconnectOnlySocket: Boolean) {
        createObservable(reconnectOnlySocket)
    }

    /**
     * Blocks the I/O thread, reading into the buffer and emitting each processed chunk that is not
     * empty.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun listenForIncomingSocketData(bluetoothSocket: BluetoothSocket,
                                    mmBuffer: ByteArray,
                                    emitter: ObservableEmitter<ByteArray>) {
        val inputStream = bluetoothSocket.inputStream
        while (inputStream.available() >= 0) {
            val length = inputStream.read(mmBuffer)
            processIncomingData(mmBuffer, length)
                    .takeIf { it.isNotEmpty() }
                    ?.let(emitter::onNext)
            // Zeroing the whole buffer stops bytes left from a longer earlier read from appearing
            // after a shorter read. This matters for AtDataRequestor, which scans the full buffer
            // rather than just bytesLength.
            mmBuffer.fill(0, 0, mmBuffer.size)
        }
    }

    /**
     * Each true state maps to the shared stream and each false to never. flatMap keeps every inner
     * subscription it has already made.
     */
    override fun observeData(): Observable<ByteArray> {
        return connectionStateSubject.flatMap { isConnected: Boolean ->
            SdkLog.d("observeData isConnected = $isConnected")
            return@flatMap if (!isConnected) {
                Observable.never<ByteArray>()
            } else {
                connectableObservable?.second ?: Observable.never<ByteArray>()
            }
        }

    }

    /**
     * Copies only the bytes that were read and drops chunks that are all zero. For example, a
     * 3-byte read of 00 00 00 gives an empty array, which the read loop does not emit, while 00 01
     * is passed on whole.
     */
    open fun processIncomingData(data: ByteArray, bytesLength: Int): ByteArray {
        val receivedBytes = data.copyOfRange(0, bytesLength)
        SdkLog.w("received: \nbytes: ${receivedBytes.toHexString() }")
        var isZero = true
        for (t in receivedBytes) {
            if (t != 0.toByte()) {
                isZero =false
                break
            }
        }
        return if (!isZero)
            receivedBytes
        else
            byteArrayOf()
    }

    /**
     * Writes directly to the current socket's stream on the caller's thread. When there is no
     * socket, the bytes are dropped and no error is raised.
     */
    override fun writeData(bytes: ByteArray) {
        SdkLog.e("send data ${getByteArrayOutputString(bytes)}")
        socket?.outputStream?.write(bytes)
    }

    /** The reconnection step after the 200 ms timer, as a static call (see StaticDispatchFunction). */
    companion object {
        /** The completion step of the retries: clears the requestor, with notification, without disposing it. */
        @JvmStatic
        fun clearOnRetryExhausted(requestor: DataRequestor) = requestor.clearButNotDispose(true)

        /**
         * Ignores the tick and returns an observable that never emits or completes, as the retry
         * branch of connectSocket does after its timer.
         */
        @JvmStatic
        fun neverAfterDelay(tick: Long): Observable<BluetoothSocket> = Observable.never<BluetoothSocket>()

        /** DispatchingFunction kind 23: the switchMap step. */
        @JvmStatic
        fun applySwitchFunction(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** DispatchingFunction kind 24: the connect-socket step. */
        @JvmStatic
        fun applyConnectSocketFunction(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** DispatchingFunction kind 25: the error-resume step. */
        @JvmStatic
        fun applyErrorResumeFunction(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** DispatchingFunction kind 26: the observe step. */
        @JvmStatic
        fun applyObserveFunction(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** DispatchingFunction kind 27: the retry step. */
        @JvmStatic
        fun applyRetryFunction(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** DispatchingFunction (any other kind): the uuid-to-socket step. */
        @JvmStatic
        fun applyUuidMapFunction(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** createObservable's source (DispatchingFunction's ObservableOnSubscribe): keeps the emitter, sends the uuid. */
        @JvmStatic
        fun emitInitiateConnection(requestor: DataRequestor, emitter: ObservableEmitter<UUID>) {
            requestor.initiateConnectionEmitter = emitter
            emitter.onNext(requestor.uuid!!)
        }
    }
}
