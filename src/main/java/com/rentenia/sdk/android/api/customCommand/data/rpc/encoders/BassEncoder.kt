/*
 * Encodes crusher service calls into CustomRequest objects. state_get and state_set read their
 * protobuf request from the JSON payload with Gson, while config_get sends an empty message and
 * ignores the payload. Every result pairs the serialized bytes with an RpcRequest for
 * bos.crusher.crusher and the method name.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders

import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosCrusher
import com.rentenia.sdk.android.protobuf.BosRpc
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.gson.Gson
import javax.inject.Inject

class BassEncoder @Inject constructor(
    private val gson: Gson,
) : BaseCustomEncoder() {
    override val serviceName = "crusher"
    override fun getServiceNameWithPackage() = "bos.crusher.crusher"

    @Throws(MsdkException::class)
    override fun encode(methodId: Int, payloadJsonString: String): CustomRequest =
        when (methodId) {
            // state_get and state_set parse into different request types, CrusherReadRequest and
            // CrusherRequest, so the JSON has to match the type of the method being called.
            toMethodId("state_get") -> {
                val model =
                    gson.fromJson(payloadJsonString, BosCrusher.CrusherReadRequest::class.java)
                val transport = model.toByteArray()
                val rpc = RpcRequest(model, getServiceNameWithPackage(), "state_get")
                CustomRequest(transport, rpc)
            }
            toMethodId("state_set") -> {
                val model = gson.fromJson(payloadJsonString, BosCrusher.CrusherRequest::class.java)
                val transport = model.toByteArray()
                val rpc = RpcRequest(model, getServiceNameWithPackage(), "state_set")
                CustomRequest(transport, rpc)
            }
            toMethodId("config_get") -> {
                // config_get ignores payloadJsonString, and the empty message serializes to zero
                // bytes.
                val model = BosRpc.Empty.newBuilder().build()
                val transport = model.toByteArray()
                val rpc = RpcRequest(model, getServiceNameWithPackage(), "config_get")
                CustomRequest(transport, rpc)
            }
            else -> invalidEncode(methodId)
        }

}
