package com.rentenia.sdk.android.transport.bytearray

import com.rentenia.sdk.android.exceptions.CustomTimeoutException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.Transport
import com.rentenia.sdk.android.transport.requestor.IDataRequestor
import com.rentenia.sdk.android.transport.utils.HexFormat as DatabaseTransactions
import app.scheduling2.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * A Transport that uses an internal command queue to send byte arrays to the device one at a time,
 * subsequent to a previous command being executed and a response being returned.
 *
 * @param byteArrayCommandQueue Command Queue to use for queuing up commands
 * @param sppDataRequestor The data requester
 */
abstract class ByteArrayTransport(
        private val byteArrayCommandQueue: ByteArrayCommandQueue,
        sppDataRequestor: IDataRequestor,
        schedulerProvider: SchedulerProvider)
    : Transport<ByteArray>(sppDataRequestor, schedulerProvider) {

    private val commandsSubject = PublishSubject.create<ByteArray>()
    /**
     * Makes adding a command and checking the queue size one step for concurrent callers, so
     * exactly one caller sees a single command and sends it directly.
     */
    private val semaphore = Semaphore(1)
    private val delayedCommandsDisposable: CompositeDisposable = CompositeDisposable()

    init {
        // Bound reference, so subclass overrides of getByteArrayOutputString are used in the
        // queue's logs.
        byteArrayCommandQueue.setPrintByteArrayFunction(::getByteArrayOutputString)
    }

    /**
     * Both timeouts are in milliseconds. The first bounds the wait for a response; the second
     * bounds how long a delayed command waits for its turn.
     */
    abstract val timeoutForIncomingDataForCommand: Long
    abstract val timeoutForCommandExecution: Long

    @Deprecated("Obsolete method", ReplaceWith("getDataFromTheDevice(DeviceRequest)"))
    override fun getDataFromTheDevice(data: ByteArray): Single<ByteArray> {
        return getDataFromTheDevice(ByteArrayRequest(data))
    }

    /**
     *Send data to the remote device.
     * The command queue guarantees that a response will be read completely before the next
     * command is written to the output stream
     * @param data request that will be sent
     * @return single expected to return the response
     */
    override fun getDataFromTheDevice(data: IRequest<ByteArray>): Single<ByteArray> {
        val byteArrayToSend = data.data

        semaphore.acquire()
        byteArrayCommandQueue.addCommand(byteArrayToSend)
        // The command stays queued while it runs; invokeNextCommand removes it once it succeeds,
        // fails or is disposed.
        if (byteArrayCommandQueue.isSingleCommandInQueue()) {
            semaphore.release()
            return sendActualCommand(byteArrayToSend, listenForResponse(timeoutForIncomingDataForCommand,byteArrayToSend))
        } else {
            //command will be sent later - when the previous command returns response or throws error
            semaphore.release()
            return createDelayedCommand(byteArrayToSend)
        }
    }

    /**
     *Observe incoming data from the remote device.
     *
     * @see Transport.getDataFromTheDevice(IRequest)
     *
     * @param request The request which resulted in the incoming data being generated.. may not be relevant
     * and may be null.
     *
     * @return An observable which will return the incoming data.
     */
    override fun observeIncomingData(request: IRequest<ByteArray>?): Observable<ByteArray> {
        // Default arguments: timeout 0 and no request bytes.
        return listenForResponse()
    }

    /**
     *Observe incoming data from the remote device.
     */
    abstract fun listenForResponse(timeoutTimeMilliseconds: Long = 0,byteArrayToSend: ByteArray? =null) : Observable<ByteArray>

    private fun getSingleCommandObservable(): Observable<ByteArray> {
        return commandsSubject.hide().observeOn(schedulerProvider.ioScheduler)
            .subscribeOn(schedulerProvider.ioScheduler)
    }

    /**
     *Next command in queue is polled and broadcasted.
     *@param tag String
     *Used for logging to differentiate command sources.
     */
    private fun invokeNextCommand(tag: String) {
        // Drops the finished head and broadcasts the new head. Delayed commands waiting on
        // commandsSubject start only when their own array is broadcast.
        val nextCommand = byteArrayCommandQueue.getNextCommand()
        if (nextCommand != null) {
            SdkLog.d("$tag. Left ${byteArrayCommandQueue.getSize()}. Next command is: command = ${getByteArrayOutputString(nextCommand)}")
            commandsSubject.onNext(nextCommand)
        }
    }

    /**
     *"Postpone" execution of the command that will wait for the response.
     */
    private fun createDelayedCommand(nextByteArrayToSend: ByteArray): Single<ByteArray> {
        val sendCommandSingle = Single.create<ByteArray> { sendCommandSingle ->
            listenForDelayedCommand(nextByteArrayToSend, sendCommandSingle)
        }
        // The timeout covers only the wait in the queue. After flatMap the response has its own
        // timeout through listenForResponse.
        return sendCommandSingle.timeout(timeoutForCommandExecution, TimeUnit.MILLISECONDS,schedulerProvider.ioScheduler)
            .onErrorResumeNext {
                handleCommandTimeout(nextByteArrayToSend,it)
            }
            .doOnDispose { invokeNextCommand("sendCommand disposed, try next") }
            .flatMap { command -> sendAfterPublish(this, nextByteArrayToSend, command) }
    }

    private fun handleCommandTimeout(nextByteArrayToSend: ByteArray, throwable: Throwable) : SingleSource<ByteArray>{
        val nextByteArrayToSendString = getByteArrayOutputString(nextByteArrayToSend)
        invokeNextCommand("sendCommand ${nextByteArrayToSendString} timeout but without any call")
        // Only timeouts are wrapped into CustomTimeoutException naming the command; other errors
        // pass through unchanged. Either way the queue has already moved on.
        return if (throwable is TimeoutException) Single.error(
            CustomTimeoutException(
                "Failed to process command $nextByteArrayToSendString due to timeout",
                throwable
            )
        ) else Single.error(throwable)
    }

    private fun listenForDelayedCommand(nextByteArrayToSend: ByteArray, sendCommandSingle: SingleEmitter<ByteArray>) {
        delayedCommandsDisposable.add(
            getSingleCommandObservable()
            .filter { byteArrayFromQueue -> byteArrayFromQueue == nextByteArrayToSend }
            .firstOrError()
            .subscribe({ command ->
                invokeNextOnDispose(command, sendCommandSingle)
            }, { error -> handleDelayedError(error, sendCommandSingle) }))

    }

    private fun invokeNextOnDispose(command: ByteArray, sendCommandSingle: SingleEmitter<ByteArray>) {
        // The caller has gone, so the now-current command is never sent. The queue is advanced to
        // skip it. The empty array only keeps the log line from failing on an empty queue.
        if (sendCommandSingle.isDisposed) {
            val queueCommand = byteArrayCommandQueue.getCurrentCommand() ?: ByteArray(0)
            invokeNextCommand("sendCommand: commandHex = ${DatabaseTransactions.toHex(queueCommand)},commandString = ${getByteArrayOutputString(queueCommand)} disposed, try next")
        } else {
            sendCommandSingle.onSuccess(command)//will start execution
        }
    }

    private fun handleDelayedError(error: Throwable, sendCommandSingle: SingleEmitter<ByteArray>) {
        SdkLog.e("Failure during command sending", error)
        if (sendCommandSingle.isDisposed) {
            invokeNextCommand("sendCommand disposed, try next")
        } else {
            invokeNextCommand("sendCommand error, try next")
        }
    }

    /**
     *"Data that arrives to SPPManager is routed to transport's data requestor"
     */
    private fun sendActualCommand(commandByteArray: ByteArray, responseObservable: Observable<ByteArray>): Single<ByteArray> {
        val commandString = getByteArrayOutputString(commandByteArray)
        // Only the first response accepted by filterByteArray is used. toSingleDefault(0) turns
        // the completed send into a value so zip can pair it, and the response is returned.
        // Success, error and dispose each advance the queue.
        return Single.zip(
            responseObservable
                .filter(::filterByteArray)
                .firstOrError(),
            sendData(commandByteArray)
                .toSingleDefault(0)
                .doOnDispose { onSendDataDisposed(this@ByteArrayTransport,commandString) },
            { response: ByteArray, _: Int ->
                response
            }).doOnSuccess { onCommandExecuted(this@ByteArrayTransport, commandString, it) }
            .doOnDispose { onCommandDisposed(this@ByteArrayTransport, commandString) }
            .doOnError { error -> onSendDataError(this@ByteArrayTransport, commandString, error) }
    }

    /**
     * The default accepts every incoming array; override it to ignore data that is not a response.
     */
    open fun filterByteArray(bytes: ByteArray): Boolean = true

    override fun clear() {
        super.clear()
        // Waiting delayed commands lose their subscription and never get their turn. They end with
        // the execution timeout, which then finds the queue empty.
        delayedCommandsDisposable.clear()
        byteArrayCommandQueue.clear()
    }
    open fun getByteArrayOutputString(bytes: ByteArray): String {
        // Used only for logging; decodes the bytes as UTF-8.
        return String(bytes)
    }

    /** createDelayedCommand's steps, as static calls (see ByteArrayCallbackFunction). */
    companion object {
        /** The dispose step of sendCommand: goes on with the next queued command. */
        @JvmStatic
        fun invokeNextOnDispose(transport: ByteArrayTransport) = transport.invokeNextCommand("sendCommand disposed, try next")

        /** Sends [command] once the queue has published it, listening for the answer to [nextByteArrayToSend]. */
        @JvmStatic
        fun sendAfterPublish(transport: ByteArrayTransport, nextByteArrayToSend: ByteArray, command: ByteArray): SingleSource<ByteArray> {
            SdkLog.w("After publish send command:\ncommand = ${transport.getByteArrayOutputString(command)}\ntotal commands ${transport.byteArrayCommandQueue.getSize()}")
            return transport.sendActualCommand(command, transport.listenForResponse(transport.timeoutForIncomingDataForCommand, nextByteArrayToSend))
        }

        @JvmStatic
        fun handleCommandTimeout(transport: ByteArrayTransport, nextByteArrayToSend: ByteArray, throwable: Throwable): SingleSource<ByteArray> =
            transport.handleCommandTimeout(nextByteArrayToSend, throwable)

        // The queue steps of sendActualCommand (see ByteArrayStringCallback, ByteArrayTaskRunnable).
        @JvmStatic
        fun onCommandExecuted(transport: ByteArrayTransport, command: String, it: ByteArray) {
            transport.invokeNextCommand("One command executed $command")
        }

        @JvmStatic
        fun onCommandDisposed(transport: ByteArrayTransport, command: String) {
            transport.invokeNextCommand("One command disposed ($command). Execute next")
        }

        @JvmStatic
        fun onSendDataError(transport: ByteArrayTransport, command: String, error: Throwable) {
            SdkLog.e("Failure during command sending", error)
            transport.invokeNextCommand("One command failed ($command)")
        }

        @JvmStatic
        fun onSendDataDisposed(transport: ByteArrayTransport, command: String) {
            SdkLog.d("after sendData disposed")
            transport.invokeNextCommand("One command disposed ($command). Execute next")
        }

        // listenForDelayedCommand's filter (see ByteArrayResultHandler).
        @JvmStatic
        fun isSameCommand(nextByteArrayToSend: ByteArray, byteArrayFromQueue: ByteArray): Boolean =
            byteArrayFromQueue == nextByteArrayToSend

        // The two callbacks of listenForDelayedCommand (see ByteArrayDataCallback).
        @JvmStatic
        fun handleDelayedCommand(sendCommandSingle: SingleEmitter<ByteArray>, transport: ByteArrayTransport, command: ByteArray) {
            transport.invokeNextOnDispose(command, sendCommandSingle)
        }

        @JvmStatic
        fun handleDelayedError(sendCommandSingle: SingleEmitter<ByteArray>, transport: ByteArrayTransport, error: Throwable) {
            transport.handleDelayedError(error, sendCommandSingle)
        }

        /** DispatchingFunction kind 18: the response step. */
        @JvmStatic
        fun applyResponseMapper(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** DispatchingFunction kind 21: the timeout step. */
        @JvmStatic
        fun applyTimeoutMapper(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** DispatchingFunction (filter, any other kind): the delayed-result predicate. */
        @JvmStatic
        fun testDelayedResult(fn: (Any?) -> Any?, value: Any?): Boolean = fn(value) as Boolean

        /** DispatchingFunction's BiFunction: the two-value step it wraps. */
        @JvmStatic
        fun invokeBiFunction(fn: (Any?, Any?) -> Any?, first: Any?, second: Any?): Any? = fn(first, second)
    }
}
