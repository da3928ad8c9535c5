/*
 * Turns each gRPC call into a RenteniaClientCall by looking up a MethodDescription for its
 * service, method and request id. It then registers that call with createClientListener, while
 * method-in-use bookkeeping is passed through to requestCreator.
 */
package com.rentenia.sdk.android.transport.rpc

import io.reactivex.rxjava3.subjects.PublishSubject as k
import com.rentenia.sdk.android.transport.gaia.contract.IGaiaRequestCreator
import com.rentenia.sdk.android.transport.rpc.model.MethodDescription
import com.rentenia.sdk.android.transport.rpc.model.RpcRequestData
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.MethodDescriptor

/**
 * gRPC channel that hands each call to a RenteniaClientCall, which passes frames to sendSubject.
 */
internal class RpcChannel(
    private val createClientListener: CreateClientListener,
    private val sendSubject: k<RpcRequestData>,
    private val requestCreator: IGaiaRequestCreator
) : Channel() {

    override fun <ReqT : Any?, RespT : Any?> newCall(
        methodDescriptor: MethodDescriptor<ReqT, RespT>,
        callOptions: CallOptions
    ): ClientCall<ReqT, RespT>? {
        val fullMethodName = methodDescriptor.fullMethodName
        val paramIndex = fullMethodName.lastIndexOf('/')
        // The method is the text after the last '/', e.g. "pkg.Foo/GetBar" gives "GetBar"; with no
        // '/' there is no call.
        val method = if (paramIndex == -1) {
            null
        } else {
            fullMethodName.substring(paramIndex + 1)
        }
        val service = methodDescriptor.serviceName
        val methodDescription = if (service != null && method != null) {
            // The id comes from the REQUEST_UUID option, which the caller must set on CallOptions.
            val requestId = callOptions.getOption(REQUEST_UUID)
            requestCreator.getMethodDescription(service, method, requestId as String)
        } else {
            null
        }

        if (methodDescription != null) {
            val responseMarshaller = methodDescriptor.responseMarshaller
            val sendSubject = sendSubject
            val client = RenteniaClientCall<ReqT, RespT>(methodDescription, responseMarshaller, sendSubject)
            // The same object is passed both as the response listener and as the abortable
            // service.
            createClientListener.createClient(methodDescription, client, client)
            return client
        }
        // Null is returned when the name has no method part, the service name is null or
        // requestCreator finds no description.
        return null
    }

    override fun authority(): String? {
        return null
    }

    fun addMethodInUse(methodDescription: MethodDescription) {
        requestCreator.addMethodInUse(methodDescription)
    }

    fun removeMethodInUse(methodDescription: MethodDescription?) {
        requestCreator.removeMethodInUse(methodDescription)
    }

    companion object {
        /**
         * Key under which callers attach the request id read in newCall.
         */
        val REQUEST_UUID: CallOptions.Key<String> = CallOptions.Key.create("uuid")
    }
}
