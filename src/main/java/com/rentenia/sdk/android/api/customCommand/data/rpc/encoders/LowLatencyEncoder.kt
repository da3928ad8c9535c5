/*
 * Encodes the low-latency service's two commands. get carries an Empty message and never reads the
 * JSON, while set parses the JSON with Gson into a LowLatencyRequest. Each result pairs the
 * message bytes with an RpcRequest for bos.low_latency.low_latency inside a CustomRequest, and ids
 * that match neither name are passed to invalidEncode.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders

import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosLowLatencyRpc
import com.rentenia.sdk.android.protobuf.BosRpc
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.gson.Gson
import javax.inject.Inject

class LowLatencyEncoder @Inject constructor(
    private val gson: Gson) : BaseCustomEncoder() {

    override val serviceName = "low_latency"
    private val serviceNameWithPackage = "bos.low_latency.low_latency"

    @Throws(MsdkException::class)
    override fun encode(methodId: Int, payloadJsonString: String): CustomRequest {

        // Each branch passes one literal to toMethodId and the same literal to RpcRequest. The two
        // must change together.
        return if (methodId == toMethodId("get")) {
            val request = BosRpc.Empty.newBuilder().build()
            val payload = request.toByteArray()
            val rpcRequest =
                RpcRequest(request, getServiceNameWithPackage(), "get")
            CustomRequest(payload, rpcRequest)
        } else if (methodId == toMethodId("set")) {
            val request = gson.fromJson(
                payloadJsonString,
                BosLowLatencyRpc.LowLatencyRequest::class.java
            )
            val payload = request.toByteArray()
            val rpcRequest =
                RpcRequest(request, getServiceNameWithPackage(), "set")
            CustomRequest(payload, rpcRequest)
        } else
            invalidEncode(methodId)
    }

    override fun getServiceNameWithPackage(): String {
        return serviceNameWithPackage
    }


}
