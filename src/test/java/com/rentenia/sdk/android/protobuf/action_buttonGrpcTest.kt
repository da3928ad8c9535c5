/*
 * Runs the action_button gRPC blocking stub against an in-process Headset service, with no network
 * in between. Link is a Channel that hands each call to the bound service's handler and serializes
 * and parses every request and response through the method's marshallers. The first test covers
 * the server-streaming subscribe and the unary invoke. The second covers a method that Headset
 * does not override.
 */
package com.rentenia.sdk.android.protobuf

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerCall
import io.grpc.ServerCallHandler
import io.grpc.ServerServiceDefinition
import io.grpc.Status
import io.grpc.StatusRuntimeException
import io.grpc.stub.StreamObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

/** E4: the SDK's action-button gRPC service (headset action events and running an action). */
class action_buttonGrpcTest {

    /** Stands in for the headset: serves the action button's subscribe and invoke. */
    private class Headset : action_buttonGrpc.action_buttonImplBase() {
        /**
         * Actions received by invoke, in the order they arrive.
         */
        val invoked = mutableListOf<String>()
        override fun subscribe(
            request: BosActionButtonRpc.SubscriptionRequest,
            responseObserver: StreamObserver<BosActionButtonRpc.NotificationResponse>,
        ) {
            // Ignores the request's mode and streams two fixed notifications, then ends the
            // stream.
            for (a in listOf("toggle_anc", "open_assistant"))
                responseObserver.onNext(BosActionButtonRpc.NotificationResponse.newBuilder().setEkg("left").setAction(a).build())
            responseObserver.onCompleted()
        }

        override fun invoke(request: BosActionButtonRpc.InvokeRequest, responseObserver: StreamObserver<BosRpc.Empty>) {
            invoked += request.action
            responseObserver.onNext(BosRpc.Empty.getDefaultInstance())
            responseObserver.onCompleted()
        }
    }

    /** The lowest-level link: carries each call, through the wire format, to the headset's bound service. */
    private class Link(private val service: ServerServiceDefinition) : Channel() {
        /**
         * Fixed value; nothing in these calls reads it.
         */
        override fun authority() = "headset"

        @Suppress("UNCHECKED_CAST")
        override fun <Q, R> newCall(method: MethodDescriptor<Q, R>, options: CallOptions): ClientCall<Q, R> {
            // bindService registers every method of the service, including ones Headset does not
            // override. The lookup therefore also finds getAction, whose default handler answers
            // UNIMPLEMENTED.
            val handler = service.getMethod(method.fullMethodName)!!.serverCallHandler as ServerCallHandler<Q, R>
            return object : ClientCall<Q, R>() {
                // Set in start. halfClose and sendMessage use it, so start must run first, as the
                // stub's call sequence does.
                lateinit var server: ServerCall.Listener<Q>
                override fun start(listener: Listener<R>, headers: Metadata) {
                    server = handler.startCall(object : ServerCall<Q, R>() {
                        // Flow-control requests are ignored: every message is passed on as soon as
                        // it is sent.
                        override fun request(n: Int) {}
                        override fun sendHeaders(headers: Metadata) {}
                        // Each response is serialized and parsed again, so the message the stub
                        // gets has gone through the wire format.
                        override fun sendMessage(message: R) = listener.onMessage(method.parseResponse(method.streamResponse(message)))
                        // Passes the server's status on unchanged; this is how UNIMPLEMENTED
                        // reaches the stub as a StatusRuntimeException.
                        override fun close(status: Status, trailers: Metadata) = listener.onClose(status, trailers)
                        override fun isCancelled() = false
                        override fun getMethodDescriptor() = method
                    }, Metadata())
                }
                override fun request(n: Int) {}
                override fun cancel(message: String?, cause: Throwable?) {}
                override fun halfClose() = server.onHalfClose()
                // Each request goes through the same serialize-and-parse round trip before the
                // server listener sees it.
                override fun sendMessage(message: Q) = server.onMessage(method.parseRequest(method.streamRequest(message)))
            }
        }
    }

    @Test
    fun headsetActionsStreamInAndInvokeRunsActionOnHeadset() {
        val headset = Headset()
        val stub = action_buttonGrpc.newBlockingStub(Link(headset.bindService()))

        // The blocking subscribe returns an iterator; asSequence plus toList drains it until the
        // server completes.
        val events = stub.subscribe(
            BosActionButtonRpc.SubscriptionRequest.newBuilder().setMode(BosActionButtonRpc.ObservationMode.PAIR).build(),
        ).asSequence().map { it.ekg + ":" + it.action }.toList()
        assertEquals(listOf("left:toggle_anc", "left:open_assistant"), events)

        // Blocks until the Empty reply arrives, so invoked has already been updated when the next
        // line checks it.
        stub.invoke(BosActionButtonRpc.InvokeRequest.newBuilder().setAction("toggle_anc").build())
        assertEquals(listOf("toggle_anc"), headset.invoked)
    }

    @Test
    fun callTheHeadsetDoesNotServeFailsUnimplemented() {
        val stub = action_buttonGrpc.newBlockingStub(Link(Headset().bindService()))
        try {
            // getAction reaches the default handler of the service's base class, not code in
            // Headset.
            stub.getAction(BosActionButtonRpc.GetActionRequest.getDefaultInstance())
            fail("getAction should fail")
        } catch (e: StatusRuntimeException) {
            assertEquals(Status.Code.UNIMPLEMENTED, e.status.code)
        }
    }
}
