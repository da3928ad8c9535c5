package com.rentenia.sdk.android.transport.rpc

import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.L
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.Transport
import com.rentenia.sdk.android.transport.common.IncomingFrame
import com.rentenia.sdk.android.transport.exception.OnCompleteNowException
import com.rentenia.sdk.android.transport.gaia.contract.IGaiaRequestCreator
import com.rentenia.sdk.android.transport.requestor.IDataRequestor
import com.rentenia.sdk.android.transport.rpc.frame.RpcResponseBuffer
import com.rentenia.sdk.android.transport.rpc.model.MethodDescription
import com.rentenia.sdk.android.transport.rpc.model.RpcRequestData
import com.rentenia.sdk.android.transport.rpc.utils.GrpcHelper
import com.rentenia.sdk.android.transport.utils.printRegularRpc
import com.rentenia.sdk.android.transport.utils.printRpc
import com.google.protobuf.GeneratedMessageLite
import retry.RetryHelper.retryWithDelay
import app.scheduling2.SchedulerProvider as ISchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.UnicastSubject
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Observable as p_2
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

open class RpcTransport(
    sppDataRequestor: IDataRequestor,
    schedulerProvider: ISchedulerProvider,
    private val grpcHelper: GrpcHelper,
    requestCreator: IGaiaRequestCreator
) : Transport<GeneratedMessageLite<*, *>>(sppDataRequestor, schedulerProvider) {
    companion object {
        /** Logs that the last subscriber of an observed request went away. */
        @JvmStatic
        fun logAbortedSubscription(rpcRequest: RpcRequest) {
            L.d("doOnDispose ${rpcRequest.service} ${rpcRequest.method}")
        }

        private const val RESPONSE_TIMEOUT = 3000L

        /** sendData's doOnSubscribe step, as a static call (see ByteArrayResultHandler). */
        @JvmStatic
        fun logSentData(data: ByteArray, subscription: io.reactivex.rxjava3.disposables.Disposable) {
            data.printRegularRpc("Data to be sent")
        }

        /** observeIncomingData's step for each matching response: its payload, completing on the final frame. */
        internal fun createIncomingSubscription(
            methodDescription: kotlin.jvm.internal.Ref.ObjectRef<MethodDescription?>,
            transport: RpcTransport,
            rpcRequest: RpcRequest,
            response: Pair<MethodDescription, ByteArray>
        ): p_2<ByteArray> {
            methodDescription.element = response.first
            return p_2.create<ByteArray> { emitter ->
                val bytes = transport.processReceivedData(response.second, false)
                val containsFinalFlag = transport.containsFinalFlag(response.second)
                if (bytes != null) {
                    emitter.onNext(bytes)
                    if (containsFinalFlag) {
                        transport.removeSubscription(rpcRequest, methodDescription.element)
                        // Completes the stream through onErrorResumeNext below
                        throw OnCompleteNowException()
                    }
                }
            }
        }

        /** observeIncomingData's error step: aborts the call on the device and drops the subscription. */
        internal fun handleObserveError(
            rpcRequest: RpcRequest,
            transport: RpcTransport,
            methodDescription: kotlin.jvm.internal.Ref.ObjectRef<MethodDescription?>,
            throwable: Throwable
        ) {
            L.d("doOnError ${rpcRequest.service} ${rpcRequest.method}")
            transport.sendAbortMessage(rpcRequest)
            transport.removeSubscription(rpcRequest, methodDescription.element)
        }

        /** observeIncomingData's onErrorResumeNext and the connected-state filter, as static calls (see StaticDispatchFunction). */
        @JvmStatic
        fun recoverFromCompletion(error: Throwable): p_2<ByteArray> =
            if (error is OnCompleteNowException) p_2.empty() else p_2.error(error)

        @JvmStatic
        fun isTrueValue(value: Boolean): Boolean = value
    }

    private val rxPppFrame = RpcTransportSppIncomingFrame()
    private val observerDisposable = CompositeDisposable()
    private val responseSubject = PublishSubject.create<ByteArray>()
    /**
     * Iteration in findListener works on a snapshot, so adds and removes from other threads don't
     * disturb a lookup.
     */
    private val registeredClients = CopyOnWriteArrayList<RpcClientServices>()
    private val rpcResponseBuffers = ConcurrentHashMap<RpcServiceListener, RpcResponseBuffer>()
    private val sendSubject = PublishSubject.create<RpcRequestData>()
    private val availableSubscriptions = ConcurrentHashMap<String, p_2<ByteArray>>()
    private val channel = RpcChannel(object : CreateClientListener {
        override fun createClient(
            methodDescription: MethodDescription,
            listener: RpcServiceListener,
            service: AbortableService
        ) {
            addClient(methodDescription, listener, service)
        }
    }, sendSubject, requestCreator)

    /**
     * Observation starts at construction, so incoming frames are collected before any request is
     * made.
     */
    init {
        initializeObservation()
    }

    /**
     * Obsolete method
     */
    @Deprecated(
        message = "Obsolete method",
        replaceWith = ReplaceWith(expression = "getDataFromTheDevice(DeviceRequest)")
    )
    override fun getDataFromTheDevice(data: ByteArray): C_2<ByteArray> =
        // The responses are subscribed before the send starts, so a reply that comes back at once
        // is not missed.
        responseSubject.hide()
            .mergeWith(sendData(data))
            .firstOrError()

    override fun getDataFromTheDevice(data: IRequest<GeneratedMessageLite<*, *>>): C_2<ByteArray> {
        // Set when the request is sent and marked in use, so it is released even if no response
        // arrives before the timeout or an error.
        var methodDescription: MethodDescription? = null
        val timedResponse = processReactiveResponse(data) { methodDescription = it }
            .flatMapSingle { response ->
                methodDescription = response.first
                C_2.create<ByteArray> { emitter ->
                    val bytes = processReceivedData(response.second)
                    if (bytes != null) {
                        emitter.onSuccess(bytes)
                    }
                }
            }.firstOrError()
            .timeout(RESPONSE_TIMEOUT, TimeUnit.MILLISECONDS, schedulerProvider.computation())
        // Reset the frame on timeout and release the method once the request ends
        return (
            timedResponse.doOnError({ exception: Throwable ->
                if (exception is TimeoutException) {
                    rxPppFrame.reset()
                }
            })).doFinally(
            { channel.removeMethodInUse(methodDescription) }
        )
    }

    private fun addClient(
        methodDescription: MethodDescription,
        listener: RpcServiceListener,
        service: AbortableService
    ) {
        registeredClients.add(RpcClientServices(methodDescription, listener, service))
    }

    // Bit 0x10 of the first byte marks the last frame of a response
    private fun containsFinalFlag(response: ByteArray) = (response[0].toInt() and 0x10) == 16

    private fun findListener(serviceId: Int, messageId: Int, messageTag: Short) =
        registeredClients.firstNotNullOfOrNull { it.matchingListener(serviceId, messageId, messageTag) }

    /**
     * Reads the byte unsigned, so 0xFF gives 255 instead of -1. Header ids range over 0..255.
     */
    private fun ByteArray.getValue(index: Int) = this[index].toUByte().toInt()

    private fun initializeObservation() {
        // Drops earlier subscriptions before adding the new one.
        observerDisposable.clear()
        observerDisposable.add(
            p_2
                .fromCallable { true }
                .flatMap {
                    sppDataRequestor.socketConnectionStateObservable
                }
                .distinctUntilChanged()
                .filter { it }
                .switchMap {
                    sppDataRequestor.observeData()
                }
                .retryWithDelay(Int.MAX_VALUE, 10L, Schedulers.io())
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.computation())
                .subscribe(rxPppFrame::input, { L.e(it) })
        )
    }

    private fun processReactiveResponse(
        request: IRequest<GeneratedMessageLite<*, *>>,
        sent: (MethodDescription) -> Unit
    ): p_2<Pair<MethodDescription, ByteArray>> = p_2.defer {
        // The responses are taken from before the request is sent, so a reply that comes back at
        // once waits in [responses] for the filter below instead of being missed.
        val responses = UnicastSubject.create<ByteArray>()
        val taken = responseSubject.subscribe(responses::onNext)
        // Maps the sent request onto the incoming responses that belong to its method
        prepareRpcDataSending(request as RpcRequest, sent).flatMapObservable { sendRpcData: RpcRequestData ->
            responses
                .observeOn(schedulerProvider.computation())
                .filter(sendRpcData.methodDescription::isBinaryTheSame)
                .map { bytes -> Pair(sendRpcData.methodDescription, bytes) }
        }.doFinally(taken::dispose)
    }

    private fun prepareRpcDataSending(request: RpcRequest, sent: (MethodDescription) -> Unit): C_2<RpcRequestData> =
        sendSubject.hide()
            // The request is executed only once the sendSubject subscription exists, so the
            // request data the channel pushes reaches the filter below. (A PublishSubject adds its
            // observer after onSubscribe, so it is started after the subscription, not in it.)
            .mergeWith(io.reactivex.rxjava3.core.Completable.fromAction { grpcHelper.executeAsync(request, channel) }
                .subscribeOn(schedulerProvider.computation()))
            .filter { sendRpcData -> sendRpcData.methodDescription.matchesRequest(request) }
            .flatMapSingle { sendRpcData ->
                channel.addMethodInUse(sendRpcData.methodDescription)
                sent(sendRpcData.methodDescription)
                sendData(sendRpcData.data).toSingleDefault(sendRpcData)
            }
            .subscribeOn(schedulerProvider.computation())
            .observeOn(schedulerProvider.computation())
            .firstOrError()

    // Frame header: flags, service id, method id, message tag; payload follows
    private fun processReceivedData(data: ByteArray, finalFlagRequired: Boolean = true): ByteArray? {
        // Frames shorter than the 4-byte header are dropped without touching the buffer or any
        // client.
        return if (data.size >= 4) {
            val serviceId = data.getValue(1)
            val messageId = data.getValue(2)
            val messageTag = data.getValue(3)
            val containsFinalFlag = containsFinalFlag(data)
            val rpcServiceListener = findListener(serviceId, messageId, messageTag.toShort())
            if (rpcServiceListener != null) {
                val response = data.copyOfRange(4, data.size)
                // getDataFromTheDevice waits for the final flag, so fragments pile up in the
                // buffer of their own call. observeIncomingData passes false, so every matching
                // frame is returned at once and its buffer is emptied each time. Frames are handled
                // on each request's own worker, so the buffer's add, read and clear are one step.
                val rpcResponseBuffer = rpcResponseBuffers.computeIfAbsent(rpcServiceListener) { RpcResponseBuffer() }
                val storedResponse = synchronized(rpcResponseBuffer) {
                    rpcResponseBuffer.addBytes(response)
                    if (!finalFlagRequired || containsFinalFlag) {
                        rpcResponseBuffer.getStoredResponse().also { rpcResponseBuffer.clear() }
                    } else {
                        null
                    }
                }
                if (storedResponse != null) {
                    // The client stays registered only while the first byte returned by received()
                    // is 2. Any other value removes every registration of this listener. The
                    // listener gets only this frame's payload, while the caller gets the
                    // accumulated bytes.
                    if (rpcServiceListener.received(response, containsFinalFlag)[0].toInt() != 2) {
                        removeClient(rpcServiceListener)
                    }
                    storedResponse
                } else {
                    null
                }
            } else {
                L.d("RpcTransport No listeners for serviceId $serviceId methodId $messageId messageTag $messageTag")
                null
            }
        } else {
            L.d("Data too short (${data.size})")
            null
        }
    }

    private fun removeClient(listener: RpcServiceListener) {
        rpcResponseBuffers.remove(listener)
        registeredClients.removeAll(
            registeredClients.filterTo(HashSet()) {
                // Collects every entry holding this listener, so duplicate registrations are all
                // removed.
                listener == it.listener
            }
        )
    }

    private fun removeSubscription(request: RpcRequest, methodDescription: MethodDescription?) {
        channel.removeMethodInUse(methodDescription)
        availableSubscriptions.remove(request.service + request.method)
    }

    /** Releases the method that [methodDescription] holds (null when no request was sent). */
    internal fun releaseMethodInUse(methodDescription: kotlin.jvm.internal.Ref.ObjectRef<*>) {
        channel.removeMethodInUse(methodDescription.element as MethodDescription?)
    }

    private fun sendAbortMessage(request: RpcRequest) {
        // Only the first registered client matching the service and method sends its abort
        // message.
        registeredClients.firstOrNull { it.isMatch(request.service, request.method) }?.let { service ->
            observerDisposable.add(
                sendData(service.abortableService.getAbortMessage())
                    .subscribe({
                        L.d("Aborted subscription for ${request.service}.${request.method}")
                    }, { L.e(it) })
            )
        }
    }

    /**
     * The observation set up in init stays subscribed. Only registrations and the partly received
     * frame are reset.
     */
    override fun clear() {
        registeredClients.clear()
        rpcResponseBuffers.clear()
        sppDataRequestor.clear()
        rxPppFrame.reset()
    }

    override fun observeIncomingData(request: IRequest<GeneratedMessageLite<*, *>>?): p_2<ByteArray> {
        return request?.let {
            val rpcRequest = request as RpcRequest
            // Callers asking for the same service and method share one upstream through share().
            // The entry is removed on the final frame, dispose or error, so the next call builds a
            // new stream.
            availableSubscriptions.getOrPut("${rpcRequest.service}${rpcRequest.method}") {
                val methodDescription = kotlin.jvm.internal.Ref.ObjectRef<MethodDescription?>()
                processReactiveResponse(request) { methodDescription.element = it }
                    .flatMap { response -> createIncomingSubscription(methodDescription, this, rpcRequest, response) }
                    .onErrorResumeNext { error ->
                        if (error is OnCompleteNowException) p_2.empty() else p_2.error(error)
                    }
                    .doOnDispose {
                        // Placed before share(), so this runs only when the last subscriber of the
                        // shared stream goes away.
                        L.d("doOnDispose ${rpcRequest.service} ${rpcRequest.method}")
                        sendAbortMessage(rpcRequest)
                        removeSubscription(rpcRequest, methodDescription.element)
                    }
                    .doOnError { handleObserveError(rpcRequest, this, methodDescription, it) }
                    .share()
            }
        } ?: p_2.error(MsdkException("Subscription couldn't be initialized without request message"))
    }

    // Prints the outgoing payload when the send is subscribed
    override fun sendData(data: ByteArray): io.reactivex.rxjava3.core.Completable =
        super.sendData(data).doOnSubscribe { data.printRegularRpc("Data to be sent") }

    inner class RpcTransportSppIncomingFrame : IncomingFrame() {
        override fun received(data: ByteArray) {
            data.printRpc("Received data", 1)
            // Every complete frame reaches all pending requests, and each one filters by its own
            // method.
            responseSubject.onNext(data)
        }
    }

    internal inner class RpcClientServices(
        private val methodDescription: MethodDescription,
        val listener: RpcServiceListener,
        val abortableService: AbortableService
    ) {
        fun matchingListener(serviceId: Int, messageId: Int, messageTag: Short): RpcServiceListener? =
            listener.takeIf {
                // Service id, method id and message tag must all match.
                methodDescription.bosServiceId == serviceId &&
                    methodDescription.bosMethodId == messageId &&
                    methodDescription.messageTag == messageTag
            }

        fun isMatch(serviceName: String, methodName: String) =
            methodDescription.service == serviceName && methodDescription.name == methodName
    }
}
