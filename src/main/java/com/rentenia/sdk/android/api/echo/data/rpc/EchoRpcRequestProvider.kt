/*
 * Builds the protobuf echo request and reads the echo reply for the RPC transport. The input
 * string goes into the request's name field, and the reply's name field becomes the result string.
 */
package com.rentenia.sdk.android.api.echo.data.rpc

import com.rentenia.sdk.android.api.echo.data.IEchoRequestProvider
import com.rentenia.sdk.android.protobuf.BosRpcEcho
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite
import javax.inject.Inject

class EchoRpcRequestProvider @Inject constructor() : BaseRpcProvider(), IEchoRequestProvider<GeneratedMessageLite<*, *>> {

    override fun provideEchoRequest(data: String): IRequest<GeneratedMessageLite<*, *>> {
        val protoRequest = BosRpcEcho.RpcEchoRequest.newBuilder().setName(data).build()

        return RpcRequest(protoRequest, "echo", "echo")
    }

    override fun parseEchoResponse(response: ByteArray): String {
        // parseFrom throws on bytes that are not valid protobuf, so a malformed reply fails at
        // this point.
        val parseResponse = BosRpcEcho.RpcEchoResponse.parseFrom(response)

        return parseResponse.name
    }
}
