/*
 * Tests GaiaRpcTransport over an EchoRequestor that writes each packet straight back into its
 * incoming stream before writeData returns. A response can therefore only be caught if the
 * transport is already listening when it writes. Creator and Processor are minimal stubs: packets
 * pass through unchanged and are accepted as complete. The tests cover the raw-bytes request, a
 * subscription's first packet, and releasing the subscription's method once the stream ends.
 */
package com.rentenia.sdk.android.transport.gaia

import com.google.protobuf.GeneratedMessageLite
import com.rentenia.sdk.android.protobuf.BosRpc
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.gaia.contract.IGaiaPacketProcessor
import com.rentenia.sdk.android.transport.gaia.contract.IGaiaRequestCreator
import com.rentenia.sdk.android.transport.requestor.IDataRequestor
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.rentenia.sdk.android.transport.rpc.model.MethodDescription
import com.rentenia.sdk.android.transport.rpc.model.RpcRequestData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

class GaiaRpcTransportTest {

    /** A device that answers each write with the written packet, before writeData returns. */
    private class EchoRequestor : IDataRequestor {
        /**
         * A PublishSubject drops items that arrive with no subscriber, so an echo is lost unless
         * the transport subscribed to observeData before writing.
         */
        private val incoming = PublishSubject.create<ByteArray>()
        override val socketConnectionStateObservable: Observable<Boolean> = Observable.just(true)
        override fun init(reconnectOnlySocket: Boolean) {}
        override fun clear() {}
        override fun observeData(): Observable<ByteArray> = incoming
        /**
         * The echo is emitted synchronously, inside writeData.
         */
        override fun writeData(bytes: ByteArray) = incoming.onNext(bytes)
    }

    /**
     * The request-building methods throw, so only a test that overrides createRequestByteArray can
     * use the request path; getMethodDescription finds nothing.
     */
    private object Creator : IGaiaRequestCreator {
        override fun createRequestByteArray(request: IRequest<GeneratedMessageLite<*, *>>): RpcRequestData = throw UnsupportedOperationException()
        override fun createAbortRequestByteArray(request: IRequest<GeneratedMessageLite<*, *>>): RpcRequestData = throw UnsupportedOperationException()
        override fun getMethodDescription(packageAndServiceName: String, methodName: String, requestUuid: String): MethodDescription? = null
        override fun removeMethodInUse(method: MethodDescription?) {}
        override fun addMethodInUse(method: MethodDescription) {}
    }

    /**
     * Every packet counts as a complete response, and flush and removeHeaderBytes return it
     * unchanged, so an echoed packet comes back byte for byte.
     */
    private object Processor : IGaiaPacketProcessor {
        override fun processResponse(responseBytes: ByteArray) = true
        override fun flush(responseBytes: ByteArray) = responseBytes
        override fun removeHeaderBytes(responseBytes: ByteArray) = responseBytes
    }

    @Suppress("DEPRECATION")
    @Test
    fun aResponseThatArrivesDuringTheWriteIsReturned() {
        val transport = GaiaRpcTransport(Creator, Processor, EchoRequestor(), TrampolineSchedulers)
        // assertValue compares arrays with equals, which for ByteArray means identity. It passes
        // only when the very array written comes back, which the echo and the pass-through
        // processor allow.
        val packet = byteArrayOf(0x14, 1, 2, 3, 9, 9)

        // The one-second wait bounds the test if the echo is missed, instead of hanging.
        transport.getDataFromTheDevice(packet).test()
            .awaitDone(1, TimeUnit.SECONDS)
            .assertValue(packet)
    }

    @Test
    fun aSubscriptionPacketThatArrivesDuringTheWriteIsEmitted() {
        val packet = byteArrayOf(0x14, 1, 2, 3, 9, 9)
        // Delegates everything to Creator except building the request, which returns the packet
        // together with a method description.
        val creator = object : IGaiaRequestCreator by Creator {
            override fun createRequestByteArray(request: IRequest<GeneratedMessageLite<*, *>>) =
                RpcRequestData(packet, MethodDescription(1, 2, 3, "info", "bos.device.device", ""))
        }
        val transport = GaiaRpcTransport(creator, Processor, EchoRequestor(), TrampolineSchedulers)

        // assertResult requires exactly this one packet, followed by completion of the stream.
        transport.observeIncomingData(RpcRequest(BosRpc.Empty.getDefaultInstance(), "bos.device.device", "info")).test()
            .awaitDone(1, TimeUnit.SECONDS)
            .assertResult(packet)
    }

    @Test
    fun aSubscriptionEndedByItsFinalPacketReleasesItsMethod() {
        val packet = byteArrayOf(0x14, 1, 2, 3, 9, 9)
        // Tracks the methods the transport marks in use and later releases, through the overrides
        // below.
        val inUse = mutableSetOf<MethodDescription>()
        val creator = object : IGaiaRequestCreator by Creator {
            override fun createRequestByteArray(request: IRequest<GeneratedMessageLite<*, *>>) =
                RpcRequestData(packet, MethodDescription(1, 2, 3, "info", "bos.device.device", ""))
            override fun addMethodInUse(method: MethodDescription) { inUse += method }
            override fun removeMethodInUse(method: MethodDescription?) { method?.let(inUse::remove) }
        }
        val transport = GaiaRpcTransport(creator, Processor, EchoRequestor(), TrampolineSchedulers)

        transport.observeIncomingData(RpcRequest(BosRpc.Empty.getDefaultInstance(), "bos.device.device", "info")).test()
            .awaitDone(1, TimeUnit.SECONDS)
            .assertComplete()
        // Empty after completion: any method the transport marked in use was released by the time
        // the stream ended.
        assertEquals(emptySet<MethodDescription>(), inUse)
    }
}
