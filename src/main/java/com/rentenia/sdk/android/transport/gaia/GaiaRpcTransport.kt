/*
 * Sends protobuf RPC requests to a device as raw bytes and matches the packets that come back to
 * the request that sent them. A reader subscription, started at construction, pushes each incoming
 * packet into one PublishSubject. Each request taps that subject before writing its bytes and
 * filters packets by header. It then either collects them into one processed reply, returned as a
 * Single with a timeout, or streams them until a packet carries the final flag. Streaming
 * subscriptions are cached per key and shared, and when the last subscriber disposes, an abort
 * request is sent.
 */
package com.rentenia.sdk.android.transport.gaia

import io.reactivex.rxjava3.subjects.PublishSubject as d_2
import io.reactivex.rxjava3.subjects.UnicastSubject
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.Transport
import com.rentenia.sdk.android.transport.exception.OnCompleteNowException
import com.rentenia.sdk.android.transport.gaia.contract.IGaiaPacketProcessor
import com.rentenia.sdk.android.transport.gaia.contract.IGaiaRequestCreator
import com.rentenia.sdk.android.transport.requestor.IDataRequestor
import com.rentenia.sdk.android.transport.rpc.BosRpcHelper
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.rentenia.sdk.android.transport.rpc.model.MethodDescription
import com.rentenia.sdk.android.transport.rpc.model.RpcRequestData
import com.rentenia.sdk.android.transport.utils.printGaiaRpc
import com.google.protobuf.GeneratedMessageLite
import app.rx.timeOut as singleTimeout
import app.scheduling2.SchedulerProvider
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Observable as p_2
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable as a_2

class GaiaRpcTransport(
    private val gaiaRequestCreator: IGaiaRequestCreator,
    private val gaiaPacketProcessor: IGaiaPacketProcessor,
    dataRequestor: IDataRequestor,
    schedulerProvider: SchedulerProvider,
) : Transport<GeneratedMessageLite<*, *>>(dataRequestor, schedulerProvider) {

    /**
     * Holds the reader subscription from initializeObservation and the abort sends from
     * createObservableForRequest; clearing it disposes all of them.
     */
    private val observerDisposable = a_2()
    /**
     * Hot and without replay, so a packet pushed before a request taps it is never seen by that
     * request. After an error it stays terminated, and later subscribers get that error at once.
     */
    private val responseSubject = d_2.create<ByteArray>()
    /**
     * Maps a key to its shared streaming observable, so callers with the same key share one
     * upstream and one write.
     */
    private val availableSubscriptions: MutableMap<String, p_2<ByteArray>> = LinkedHashMap()

    init {
        // The requestor is initialised before initializeObservation subscribes to its data stream.
        sppDataRequestor.init()
        initializeObservation()
    }

    /**
     * Wraps the bytes with a MethodDescription of fixed values, which is what addMethodInUse and
     * removeMethodInUse in sendRequestAsSingle then receive.
     */
    @Deprecated("Obsolete method", ReplaceWith("getDataFromTheDevice(DeviceRequest)"))
    override fun getDataFromTheDevice(data: ByteArray): C_2<ByteArray> =
        sendRequestAsSingle(
            RpcRequestData(
                data, MethodDescription(
                    -1, -1, -1, "", "", ""
                )
            )
        )

    /**
     * The creator turns the request into bytes plus a method description, and both then take the
     * same write, match and timeout path.
     */
    override fun getDataFromTheDevice(data: IRequest<GeneratedMessageLite<*, *>>): C_2<ByteArray> =
        sendRequestAsSingle(gaiaRequestCreator.createRequestByteArray(data))

    private fun createObservableForRequest(
        request: RpcRequest, data: RpcRequestData
    ): p_2<ByteArray> {

        // Runs when the stream is built, before anyone subscribes.
        gaiaRequestCreator.addMethodInUse(data.methodDescription)

        // share() gives all subscribers one upstream, so the write happens once per connection and
        // doOnDispose runs only when the last subscriber leaves.
        return observeRawForRequest(data.data).doOnDispose {

            gaiaRequestCreator.removeMethodInUse(data.methodDescription)
            // The abort goes through sendRequestAsSingle, so it waits for a matching reply and can
            // time out; either outcome is only logged.
            val abortRequest = gaiaRequestCreator.createAbortRequestByteArray(request)
            observerDisposable.add(
                sendRequestAsSingle(abortRequest).subscribe(
                    { SdkLog.d("Aborted subscription for ${request.service}.${request.method}") },
                    { SdkLog.e(it) }
                )
            )
            // The cache entry is dropped on dispose, error and completion, so the next call for
            // the same method builds a fresh subscription; the method is released on each of them.
            availableSubscriptions.remove(request.key)

        }.doOnError { availableSubscriptions.remove(request.key) }
            .doOnComplete { availableSubscriptions.remove(request.key) }
            .doOnTerminate { gaiaRequestCreator.removeMethodInUse(data.methodDescription) }
            .share()

    }

    /** Drops the cached shared stream of [request], so the next call builds a fresh one. */
    internal fun removeAvailableSubscription(request: RpcRequest) {
        availableSubscriptions.remove(request.key)
    }

    private fun initializeObservation() {
        // Clearing first disposes any earlier reader and pending aborts, so only one subscription
        // feeds responseSubject.
        observerDisposable.clear()
        sppDataRequestor.observeData()
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .subscribe({ response ->
                response.printGaiaRpc("Received Response")
                responseSubject.onNext(response)
            }, {
                SdkLog.e(it)
                // Forwarding the error terminates responseSubject, which fails every open request
                // tap and every later one.
                responseSubject.onError(it)
            }).also {
                observerDisposable.add(it)
            }
    }

    /**
     * A null request accepts any packet; otherwise the packet's header value, as read by
     * headerToInt, must equal the request's.
     */
    private fun isExpectedPacket(request: ByteArray?, response: ByteArray): Boolean =
        request == null || BosRpcHelper.headerToInt(request) == BosRpcHelper.headerToInt(response)

    private fun observeRawForRequest(bs: ByteArray): p_2<ByteArray> {

        // The responses are taken from before the write, so packets that come back at once wait
        // in [responses] instead of being missed.
        return p_2.defer {
            // UnicastSubject buffers packets until rawResponseStream subscribes and allows only
            // that one subscriber.
            val responses = UnicastSubject.create<ByteArray>()
            val taken = responseSubject.subscribe(responses::onNext, responses::onError)
            // fromCallable runs the write at subscribe time, once for each subscription of this
            // deferred stream.
            p_2.fromCallable { sppDataRequestor.writeData(bs) }
                .flatMap { rawResponseStream(bs, responses) }
                .doFinally(taken::dispose)
        }
    }

    /**
     * Example: matching packets A then B, where only B has the final flag, give headerless A,
     * headerless B, then completion. The default argument is a fresh tap of responseSubject.
     */
    private fun rawResponseStream(bs: ByteArray, responses: p_2<ByteArray> = responseSubject.hide()): p_2<ByteArray> =
        responses
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .filter { isExpectedPacket(bs, it) }.compose(RequireBodySuccess)
            .flatMap {
                // A throw inside create after onNext becomes onError on this inner stream, and
                // flatMap passes it down as the end signal.
                p_2.create<ByteArray> { emitter ->
                    emitter.onNext(it)

                    // The final packet ends the stream; the exception is turned into completion below
                    if (BosRpcHelper.containsFinalFlag(it)) throw OnCompleteNowException()
                }
            }
            .map(gaiaPacketProcessor::removeHeaderBytes)
            .onErrorResumeNext {
                // Only OnCompleteNowException becomes a normal completion; any other error, such
                // as one from responseSubject, still reaches the subscriber.
                if (it is OnCompleteNowException) p_2.empty()
                else p_2.error(it)
            }


    /**
     * Packets from [responses] are fed to the processor until it reports a complete response, and
     * only that one is flushed and emitted, so multi-packet replies arrive as a single value.
     */
    private fun observeResponseForRequest(bs: ByteArray, responses: p_2<ByteArray> = responseSubject.hide()): p_2<ByteArray> =
        responses
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .filter { isExpectedPacket(bs, it) }.compose(RequireBodySuccess)
            .map { it to gaiaPacketProcessor.processResponse(it) }.filter { (_, isComplete) -> isComplete }.take(1)
            .map { (response, _) -> gaiaPacketProcessor.flush(response) }

    /**
     * The opt-in is for toHexString in the timeout message.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun sendRequestAsSingle(data: RpcRequestData): C_2<ByteArray> {
        val bytes = data.data
        // The method is marked in use before writing, and doFinally releases it whether the
        // request succeeds, fails or times out. The responses are taken from before the write, so
        // a reply that comes back at once waits in [responses] instead of being missed.
        return C_2.defer {
            val responses = UnicastSubject.create<ByteArray>()
            val taken = responseSubject.subscribe(responses::onNext, responses::onError)
            // firstOrError takes the one flushed reply; if the response stream ends without one,
            // the Single fails with NoSuchElementException.
            C_2.fromCallable {
                gaiaRequestCreator.addMethodInUse(data.methodDescription)
                sppDataRequestor.writeData(bytes)
            }.flatMapObservable { observeResponseForRequest(bytes, responses) }.firstOrError()
                .doFinally(taken::dispose)
        }.singleTimeout(RESPONSE_TIMEOUT, schedulerProvider, "Timeout for request: ${bytes.toHexString()}")
            .doFinally { gaiaRequestCreator.removeMethodInUse(data.methodDescription) }
    }


    override fun observeIncomingData(request: IRequest<GeneratedMessageLite<*, *>>?): p_2<ByteArray> {

        // A null request is rejected before anything is written or cached.
        if (request == null) throw IllegalArgumentException(
            "Subscription couldn't be initialized without non-null request message"
        )

        // The cast throws ClassCastException for any other IRequest type.
        val rpcRequest = request as RpcRequest
        val rpcRequestData = gaiaRequestCreator.createRequestByteArray(request)

        // Example: service Foo and method Bar give the key FooBar.
        val key = "${rpcRequest.service}${rpcRequest.method}"
        var observableInSubscription = availableSubscriptions[key]

        // Only the first call for a key builds and caches the stream; later calls get the cached
        // shared one until dispose, error or completion removes it.
        if (observableInSubscription == null) {
            observableInSubscription = createObservableForRequest(rpcRequest, rpcRequestData)
            availableSubscriptions[key] = observableInSubscription
        }

        return observableInSubscription

    }

    companion object {
        /**
         * The wait for one reply that sendRequestAsSingle passes to singleTimeout.
         */
        private const val RESPONSE_TIMEOUT = 3000L

        // The steps of observeResponseForRequest, observeRawForRequest, initializeObservation and
        // the abort of createObservableForRequest, as static calls (see GaiaRpcTransportRouter).
        @JvmStatic
        fun toProcessedResponse(transport: GaiaRpcTransport, response: ByteArray): Pair<ByteArray, Boolean> =
            response to transport.gaiaPacketProcessor.processResponse(response)

        /**
         * Only the packet half of the pair is flushed; callers filter with isProcessedResponse
         * first.
         */
        @JvmStatic
        fun flushResponse(transport: GaiaRpcTransport, processed: Pair<ByteArray, Boolean>): ByteArray =
            transport.gaiaPacketProcessor.flush(processed.first)

        @JvmStatic
        fun stripHeaderBytes(transport: GaiaRpcTransport, response: ByteArray): ByteArray =
            transport.gaiaPacketProcessor.removeHeaderBytes(response)

        /**
         * Same as the onNext handler in initializeObservation: logs the packet and pushes it to
         * every current tap.
         */
        @JvmStatic
        fun onResponseReceived(transport: GaiaRpcTransport, response: ByteArray) {
            response.printGaiaRpc("Received Response")
            transport.responseSubject.onNext(response)
        }

        /**
         * Same as the error handler in initializeObservation, so it also terminates
         * responseSubject.
         */
        @JvmStatic
        fun handleResponseError(transport: GaiaRpcTransport, error: Throwable) {
            SdkLog.e(error)
            transport.responseSubject.onError(error)
        }

        @JvmStatic
        fun logAbortedSubscription(request: RpcRequest, response: ByteArray) {
            SdkLog.d("Aborted subscription for ${request.service}.${request.method}")
        }

        // The steps of sendRequestAsSingle, observeRawForRequest and observeResponseForRequest, as
        // static calls (see GaiaBytesRouter, GaiaResultMapper and GaiaMultiRouter).
        @JvmStatic
        fun startResponseObservation(transport: GaiaRpcTransport, request: ByteArray, written: Unit): p_2<ByteArray> =
            transport.observeResponseForRequest(request)

        /**
         * The written Unit only orders the call after the write; the default responses argument
         * taps responseSubject when the stream is subscribed.
         */
        @JvmStatic
        fun buildRawResponseStream(transport: GaiaRpcTransport, request: ByteArray, written: Unit): p_2<ByteArray> =
            transport.rawResponseStream(request)

        @JvmStatic
        fun isExpectedPacketPredicate(transport: GaiaRpcTransport, request: ByteArray, response: ByteArray): Boolean =
            transport.isExpectedPacket(request, response)

        /**
         * Same check as isExpectedPacketPredicate.
         */
        @JvmStatic
        fun isExpectedResponse(transport: GaiaRpcTransport, request: ByteArray, response: ByteArray): Boolean =
            transport.isExpectedPacket(request, response)

        /**
         * True once processResponse reported that the packet completes a response.
         */
        @JvmStatic
        fun isProcessedResponse(processed: Pair<ByteArray, Boolean>): Boolean = processed.second

        /**
         * Returns an Observable whose create block calls emitPacket once per subscriber.
         */
        @JvmStatic
        fun createSingleFromBytes(packet: ByteArray): p_2<ByteArray> =
            p_2.create<ByteArray> { emitter -> emitPacket(packet, emitter) }

        @JvmStatic
        fun emitPacket(packet: ByteArray, emitter: ObservableEmitter<ByteArray>) {
            emitter.onNext(packet)
            // create turns this throw after the emit into onError, and mapCompleteNowError then
            // maps it to completion.
            if (BosRpcHelper.containsFinalFlag(packet)) throw OnCompleteNowException()
        }

        @JvmStatic
        fun mapCompleteNowError(error: Throwable): p_2<ByteArray> =
            if (error is OnCompleteNowException) p_2.empty() else p_2.error(error)
    }
}
