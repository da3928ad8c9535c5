package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders

import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosRpcEcho
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.gson.Gson
import com.google.protobuf.GeneratedMessageLite
import javax.inject.Inject

/**
 * Encodes JSON payloads for the Echo service (echo) into RPC requests. Methods without
 * parameters send an empty message; the others read their request message from the JSON.
 */
internal class EchoEncoder @Inject constructor(private val gson: Gson) : BaseCustomEncoder() {

    override val serviceName: String = "echo"

    override fun getServiceNameWithPackage(): String = "echo"

    @Throws(MsdkException::class)
    override fun encode(methodId: Int, payloadJsonString: String): CustomRequest {
        val request: GeneratedMessageLite<*, *> = when (methodId) {
            toMethodId("echo") -> gson.fromJson(payloadJsonString, BosRpcEcho.RpcEchoRequest::class.java)
            else -> return invalidEncode(methodId)
        }
        val method = methodName(methodId)
        return CustomRequest(request.toByteArray(), RpcRequest(request, getServiceNameWithPackage(), method))
    }

    private fun methodName(methodId: Int): String = when (methodId) {
        toMethodId("echo") -> "echo"
        else -> invalidEncode(methodId).let { "" }
    }
}
