package com.rentenia.sdk.android.transport.rpc

import common.Pair2
import kotlin.jvm.internal.y_2

/**
 * The two constructors differ only in parameter order, and that order alone decides kind: 0
 * handles an observe error, 1 creates the incoming subscription.
 */
class RpcTransportCallback :
    Function1<Any?, Any?> {
    val kind: Int
    val continuation: y_2

    constructor(request: RpcRequest, transport: RpcTransport, continuation: y_2) {
        this.kind = 0
        this.request = request
        this.transport = transport
        this.continuation = continuation
    }

    constructor(continuation: y_2, transport: RpcTransport, request: RpcRequest) {
        this.kind = 1
        this.continuation = continuation
        this.transport = transport
        this.request = request
    }

    val transport: RpcTransport
    val request: RpcRequest

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val deviceInfo = continuation
                // Kind 0 needs a Throwable argument and kind 1 a Pair2. Any other argument type
                // throws ClassCastException.
                val thable = p1 as Throwable
                val handleObserveError = RpcTransport.handleObserveError(
                    request,
                    transport,
                    deviceInfo,
                    thable
                )
                handleObserveError
            }
            else -> {
                val incomingResponse = RpcTransport.createIncomingSubscription(
                    this.continuation,
                    this.transport,
                    this.request,
                    p1 as Pair2
                )
                incomingResponse
            }
        }
}
