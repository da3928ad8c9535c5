/*
 * Adapts RpcTransport's static helpers into a one-argument function, and the constructor used to
 * build it decides which helper runs. The first constructor sets kind 0, which treats the argument
 * as a Throwable and passes it to handleObserveError. The second sets kind 1, which treats it as a
 * pair of MethodDescription and raw bytes and passes it to createIncomingSubscription. Both paths
 * hand over the same request, transport and holder.
 */
package com.rentenia.sdk.android.transport.rpc

import com.rentenia.sdk.android.transport.rpc.model.MethodDescription
import kotlin.jvm.internal.Ref

class RpcTransportCallback :
    Function1<Any?, Any?> {
    val kind: Int
    /**
     * The helpers receive this holder itself, not its current value, so they can read or replace
     * the MethodDescription it holds.
     */
    val continuation: Ref.ObjectRef<MethodDescription?>

    constructor(request: RpcRequest, transport: RpcTransport, continuation: Ref.ObjectRef<MethodDescription?>) {
        this.kind = 0
        this.request = request
        this.transport = transport
        this.continuation = continuation
    }

    /**
     * Takes the same parameters as the first constructor in a different order, and that order is
     * what selects kind 1.
     */
    constructor(continuation: Ref.ObjectRef<MethodDescription?>, transport: RpcTransport, request: RpcRequest) {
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
                // An argument that is not a Throwable throws ClassCastException here.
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
                    p1 as Pair<MethodDescription, ByteArray>
                )
                incomingResponse
            }
        }
}
