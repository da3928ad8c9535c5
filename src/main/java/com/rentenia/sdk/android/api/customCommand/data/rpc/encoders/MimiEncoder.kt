/*
 * Turns a numeric custom-command method id and a JSON payload into a CustomRequest for the mimi
 * service. encode compares the id with toMethodId of each known method name. The matching branch
 * builds a protobuf message, either an empty BosRpc.Empty or one that the injected Gson parses
 * from the JSON. It then serializes that message and wraps both the message and its bytes with the
 * packaged service name and the method name. Ids that match no name go to invalidEncode.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders

import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosMimiRpc
import com.rentenia.sdk.android.protobuf.BosRpc
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.gson.Gson

import javax.inject.Inject

internal class MimiEncoder @Inject constructor(private val gson: Gson) : BaseCustomEncoder() {

    /**
     * Short name that overrides the base class member; every RpcRequest built here uses
     * serviceNameWithPackage instead.
     */
    override val serviceName: String = "mimi"
    /**
     * Fully qualified name passed to each RpcRequest and returned by getServiceNameWithPackage; it
     * follows the same bos.<service>.<service> pattern as the other encoders.
     */
    private val serviceNameWithPackage: String = "bos.mimi.mimi"
    override fun getServiceNameWithPackage() = serviceNameWithPackage


    @Throws(MsdkException::class)
    override fun encode(methodId: Int, payloadJsonString: String): CustomRequest {
        // Branches are tried from top to bottom, so if two names ever mapped to the same id, the
        // earlier branch would win. The literal given to toMethodId and the one given to
        // RpcRequest must stay identical, or the id would select one method while the request
        // names another.
        return when (methodId) {
            toMethodId("info") -> {
                // info, reset, activate and deactivate take no arguments, so payloadJsonString is
                // ignored and an empty message is sent.
                val data = BosRpc.Empty.newBuilder().build()
                val payload = data.toByteArray()

                val rpcRequest = RpcRequest(data, serviceNameWithPackage, "info")

                CustomRequest(payload, rpcRequest)
            }

            toMethodId("reset") -> {
                val data = BosRpc.Empty.newBuilder().build()
                val payload = data.toByteArray()

                val rpcRequest = RpcRequest(data, serviceNameWithPackage, "reset")

                CustomRequest(payload, rpcRequest)
            }

            toMethodId("activate") -> {
                val data = BosRpc.Empty.newBuilder().build()
                val payload = data.toByteArray()

                val rpcRequest = RpcRequest(data, serviceNameWithPackage, "activate")

                CustomRequest(payload, rpcRequest)
            }

            toMethodId("deactivate") -> {
                val data = BosRpc.Empty.newBuilder().build()
                val payload = data.toByteArray()

                val rpcRequest = RpcRequest(data, serviceNameWithPackage, "deactivate")

                CustomRequest(payload, rpcRequest)
            }

            toMethodId("set_user_id") -> {
                // Gson fills a UserIdRequest from the JSON, and the message is serialized for the
                // payload; set_intensity and set_preset below follow the same parse-then-serialize
                // path with their own request types.
                val data = gson.fromJson(payloadJsonString, BosMimiRpc.UserIdRequest::class.java)
                val payload = data.toByteArray()

                val rpcRequest = RpcRequest(data, serviceNameWithPackage, "set_user_id")

                CustomRequest(payload, rpcRequest)
            }

            toMethodId("set_intensity") -> {
                val data =
                    gson.fromJson(payloadJsonString, BosMimiRpc.IntensityRequest::class.java)
                val payload = data.toByteArray()

                val rpcRequest = RpcRequest(data, serviceNameWithPackage, "set_intensity")

                CustomRequest(payload, rpcRequest)
            }

            toMethodId("set_preset") -> {
                val data = gson.fromJson(payloadJsonString, BosMimiRpc.PresetRequest::class.java)
                val payload = data.toByteArray()

                val rpcRequest = RpcRequest(data, serviceNameWithPackage, "set_preset")

                CustomRequest(payload, rpcRequest)
            }

            else -> {
                // Any id not produced by one of the names above, such as a method of another
                // service, ends up here.
                invalidEncode(methodId)
            }
        }
    }
}
