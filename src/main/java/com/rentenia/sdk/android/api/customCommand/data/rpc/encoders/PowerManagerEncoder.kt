/*
 * Encodes custom commands for the power_manager service, which here exposes only timeout_get. That
 * id yields a request built from an empty message, serialized and paired with an RpcRequest that
 * names the packaged service and the method. Every other id goes to invalidEncode.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders

import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosRpc
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.gson.Gson

import javax.inject.Inject

internal class PowerManagerEncoder @Inject constructor(private val gson: Gson) :
    BaseCustomEncoder() {

    override val serviceName: String = "power_manager"
    private val serviceNameWithPackage: String = "bos.power_manager.power_manager"
    override fun getServiceNameWithPackage() = serviceNameWithPackage


    @Throws(MsdkException::class)
    override fun encode(methodId: Int, payloadJsonString: String): CustomRequest {
        return when (methodId) {
            toMethodId("timeout_get") -> {
                // timeout_get needs no input, so payloadJsonString is not read.
                val data = BosRpc.Empty.newBuilder().build()
                val payload = data.toByteArray()

                val rpcRequest = RpcRequest(data, serviceNameWithPackage, "timeout_get")

                CustomRequest(payload, rpcRequest)
            }

            else -> {
                invalidEncode(methodId)
            }
        }
    }
}
