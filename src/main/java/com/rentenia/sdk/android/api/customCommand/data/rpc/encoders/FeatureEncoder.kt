/*
 * Turns a feature-service custom command, given as a numeric method id plus a JSON payload, into a
 * CustomRequest. The JSON is parsed by Gson into the protobuf request type for that method and
 * serialized to bytes. The bytes are paired with an RpcRequest addressed to the packaged service
 * name.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders

import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosFeatureRpc
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.gson.Gson
import javax.inject.Inject

class FeatureEncoder @Inject constructor(
    private val gson: Gson) : BaseCustomEncoder() {

    override val serviceName = "feature"
    private val serviceNameWithPackage = "bos.feature.feature"

    @Throws(MsdkException::class)
    override fun encode(methodId: Int, payloadJsonString: String): CustomRequest {

        // Branches are tried in order against toMethodId of each method name. The same literal is
        // passed to RpcRequest inside the branch, so renaming a method means changing both
        // strings.
        return if (methodId == toMethodId("get_info")) {
            val request = gson.fromJson(payloadJsonString, BosFeatureRpc.GetInfoRequest::class.java)
            val payload = request.toByteArray()
            val rpcRequest =
                RpcRequest(request, getServiceNameWithPackage(), "get_info")
            CustomRequest(payload, rpcRequest)
        } else if (methodId == toMethodId("set_state")) {
            val request = gson.fromJson(payloadJsonString, BosFeatureRpc.SetStateRequest::class.java)
            val payload = request.toByteArray()
            val rpcRequest =
                RpcRequest(request, getServiceNameWithPackage(), "set_state")
            CustomRequest(payload, rpcRequest)
        } else
            invalidEncode(methodId)
    }

    override fun getServiceNameWithPackage(): String {
        return serviceNameWithPackage
    }


}
