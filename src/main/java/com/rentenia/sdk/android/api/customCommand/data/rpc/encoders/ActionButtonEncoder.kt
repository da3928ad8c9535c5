/*
 * Turns a numeric method id and a JSON payload into a CustomRequest for the action_button service.
 * encode picks the first branch whose toMethodId result equals methodId and builds that method's
 * protobuf request: from the JSON via Gson, or as an empty message for get_info_v2. It then
 * serializes the request and pairs the bytes with an RpcRequest naming the packaged service and
 * the method. Ids that match no branch go to invalidEncode, which throws.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders

import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosActionButtonRpc
import com.rentenia.sdk.android.protobuf.BosRpc
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.gson.Gson
import javax.inject.Inject

class ActionButtonEncoder @Inject constructor(
    private val gson: Gson
): BaseCustomEncoder() {
    /**
     * The short name is used when resolving method names through toMethodId and in invalidEncode's
     * error message, while the packaged form goes into each RpcRequest.
     */
    override val serviceName = "action_button"
    override fun getServiceNameWithPackage() = "bos.action_button.action_button"

    /**
     * Branches are checked top to bottom and the first match wins. Each branch passes the same
     * string to toMethodId and to RpcRequest, so renaming a method means changing both.
     */
    @Throws(MsdkException::class)
    override fun encode(methodId: Int, payloadJsonString: String): CustomRequest =
        when (methodId) {
            toMethodId("get_info") -> {
                // Gson fills the protobuf request type from the JSON, and the one parsed object is
                // both serialized for transport and kept inside the RpcRequest.
                val model = gson.fromJson(payloadJsonString, BosActionButtonRpc.GetInfoRequest::class.java)
                val transport = model.toByteArray()
                val rpc = RpcRequest(model, getServiceNameWithPackage(), "get_info")
                CustomRequest(transport, rpc)
            }
            toMethodId("get_action") -> {
                val model = gson.fromJson(payloadJsonString, BosActionButtonRpc.GetActionRequest::class.java)
                val transport = model.toByteArray()
                val rpc = RpcRequest(model, getServiceNameWithPackage(), "get_action")
                CustomRequest(transport, rpc)
            }
            toMethodId("set_action") -> {
                val model = gson.fromJson(payloadJsonString, BosActionButtonRpc.SetActionRequest::class.java)
                val transport = model.toByteArray()
                val rpc = RpcRequest(model, getServiceNameWithPackage(), "set_action")
                CustomRequest(transport, rpc)
            }
            toMethodId("inject") -> {
                val model = gson.fromJson(payloadJsonString, BosActionButtonRpc.InjectRequest::class.java)
                val transport = model.toByteArray()
                val rpc = RpcRequest(model, getServiceNameWithPackage(), "inject")
                CustomRequest(transport, rpc)
            }
            toMethodId("invoke") -> {
                val model = gson.fromJson(payloadJsonString, BosActionButtonRpc.InvokeRequest::class.java)
                val transport = model.toByteArray()
                val rpc = RpcRequest(model, getServiceNameWithPackage(), "invoke")
                CustomRequest(transport, rpc)
            }
            toMethodId("subscribe") -> {
                val model = gson.fromJson(payloadJsonString, BosActionButtonRpc.SubscriptionRequest::class.java)
                val transport = model.toByteArray()
                val rpc = RpcRequest(model, getServiceNameWithPackage(), "subscribe")
                CustomRequest(transport, rpc)
            }

            // get_info_v2 never reads payloadJsonString, and the empty message serializes to zero
            // bytes.
            toMethodId("get_info_v2") -> {
                val model = BosRpc.Empty.newBuilder().build()
                val transport = model.toByteArray()
                val rpc = RpcRequest(model, getServiceNameWithPackage(), "get_info_v2")
                CustomRequest(transport, rpc)
            }
            else -> invalidEncode(methodId)
        }

}
