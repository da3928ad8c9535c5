/*
 * Encodes custom commands for the voice_control service, mapping each method id to a
 * CustomRequest. encode checks the id against toMethodId of each method name in order. Five
 * methods (info, disable, enable, streaming_stop, subscribe) send an empty message and ignore the
 * payload. streaming_start, mode_set and the two crash-info methods use the injected Gson to parse
 * the JSON into their own request types. Each branch serializes the message and pairs the bytes
 * with an RpcRequest for the packaged service name; unmatched ids go to invalidEncode.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders

import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosRpc
import com.rentenia.sdk.android.protobuf.BosVoiceControlRpc
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.gson.Gson

import javax.inject.Inject

internal class VoiceControlEncoder @Inject constructor(private val gson: Gson) :
    BaseCustomEncoder() {

    override val serviceName: String = "voice_control"
    /**
     * Passed to every RpcRequest below and exposed through getServiceNameWithPackage.
     */
    private val serviceNameWithPackage: String = "bos.voice_control.voice_control"
    override fun getServiceNameWithPackage() = serviceNameWithPackage


    @Throws(MsdkException::class)
    override fun encode(methodId: Int, payloadJsonString: String): CustomRequest {
        // The first branch whose toMethodId result equals methodId wins; a new method needs its
        // own branch whose two string literals match each other.
        return when (methodId) {
            toMethodId("info") -> {
                val data = BosRpc.Empty.newBuilder().build()
                val payload = data.toByteArray()

                val rpcRequest = RpcRequest(data, serviceNameWithPackage, "info")

                CustomRequest(payload, rpcRequest)
            }

            toMethodId("disable") -> {
                val data = BosRpc.Empty.newBuilder().build()
                val payload = data.toByteArray()

                val rpcRequest = RpcRequest(data, serviceNameWithPackage, "disable")

                CustomRequest(payload, rpcRequest)
            }

            toMethodId("enable") -> {
                val data = BosRpc.Empty.newBuilder().build()
                val payload = data.toByteArray()

                val rpcRequest = RpcRequest(data, serviceNameWithPackage, "enable")

                CustomRequest(payload, rpcRequest)
            }

            toMethodId("streaming_stop") -> {
                val data = BosRpc.Empty.newBuilder().build()
                val payload = data.toByteArray()

                val rpcRequest = RpcRequest(data, serviceNameWithPackage, "streaming_stop")

                CustomRequest(payload, rpcRequest)
            }

            toMethodId("subscribe") -> {
                // subscribe, like info and enable, sends no fields, so whatever JSON the caller
                // passes is dropped.
                val data = BosRpc.Empty.newBuilder().build()
                val payload = data.toByteArray()

                val rpcRequest = RpcRequest(data, serviceNameWithPackage, "subscribe")

                CustomRequest(payload, rpcRequest)
            }

            toMethodId("streaming_start") -> {
                // streaming_start is the first branch here that reads the payload. The JSON is
                // parsed as a StreamingStartRequest, and the parsed message is both serialized
                // into the payload bytes and kept inside the RpcRequest.
                val data =
                    gson.fromJson(payloadJsonString, BosVoiceControlRpc.StreamingStartRequest::class.java)
                val payload = data.toByteArray()

                val rpcRequest = RpcRequest(data, serviceNameWithPackage, "streaming_start")

                CustomRequest(payload, rpcRequest)
            }

            toMethodId("mode_set") -> {
                val data =
                    gson.fromJson(payloadJsonString, BosVoiceControlRpc.SetModeRequest::class.java)
                // mode_set follows the same path with SetModeRequest, so its JSON has to fit that
                // type's fields rather than those of StreamingStartRequest.
                val payload = data.toByteArray()

                val rpcRequest = RpcRequest(data, serviceNameWithPackage, "mode_set")

                CustomRequest(payload, rpcRequest)
            }

            toMethodId("get_vc_crash_info") -> {
                // The method name is get_vc_crash_info while the request type is
                // VoiceControlCrashInfoRequest; the literal passed to RpcRequest is what names the
                // method, and the type only shapes how the JSON is parsed.
                val data =
                    gson.fromJson(
                        payloadJsonString,
                        BosVoiceControlRpc.VoiceControlCrashInfoRequest::class.java
                    )
                val payload = data.toByteArray()

                val rpcRequest = RpcRequest(data, serviceNameWithPackage, "get_vc_crash_info")

                CustomRequest(payload, rpcRequest)
            }

            toMethodId("vc_reset_crash_info") -> {
                // The reset variant uses its own request type, so JSON written for
                // get_vc_crash_info is parsed against different fields here.
                val data =
                    gson.fromJson(
                        payloadJsonString,
                        BosVoiceControlRpc.VoiceControlCrashInfoResetRequest::class.java
                    )
                val payload = data.toByteArray()

                val rpcRequest = RpcRequest(data, serviceNameWithPackage, "vc_reset_crash_info")

                CustomRequest(payload, rpcRequest)
            }

            else -> {
                // Ids built from other services' method names, or from unknown ones, reach this
                // branch.
                invalidEncode(methodId)
            }
        }
    }
}
