/*
 * Maps method ids for the spatial_audio service to CustomRequests. Unlike the other encoders, both
 * of its methods read arguments. Gson parses the JSON payload into the method's request message,
 * which is serialized for the payload and also kept as the RpcRequest body under the packaged
 * service name. Unknown ids go to invalidEncode.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders

import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosSpatialAudio
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.gson.Gson

import javax.inject.Inject

internal class SpatialAudioEncoder @Inject constructor(private val gson: Gson) :
    BaseCustomEncoder() {

    override val serviceName: String = "spatial_audio"
    private val serviceNameWithPackage: String = "bos.spatial_audio.spatial_audio"
    override fun getServiceNameWithPackage() = serviceNameWithPackage


    @Throws(MsdkException::class)
    override fun encode(methodId: Int, payloadJsonString: String): CustomRequest {
        return when (methodId) {
            toMethodId("info_get") -> {
                // Even this query carries a request message, so the caller's JSON is parsed as an
                // InfoGetRequest.
                val data =
                    gson.fromJson(payloadJsonString, BosSpatialAudio.InfoGetRequest::class.java)
                val payload = data.toByteArray()

                val rpcRequest = RpcRequest(data, serviceNameWithPackage, "info_get")

                CustomRequest(payload, rpcRequest)
            }

            toMethodId("audio_source_mode_set") -> {
                val data = gson.fromJson(
                    payloadJsonString,
                    BosSpatialAudio.AudioSourceModeSetRequest::class.java
                )
                val payload = data.toByteArray()

                // This method literal must equal the one given to toMethodId above, so that the id
                // and the method name in the request agree.
                val rpcRequest =
                    RpcRequest(data, serviceNameWithPackage, "audio_source_mode_set")

                CustomRequest(payload, rpcRequest)
            }

            else -> {
                invalidEncode(methodId)
            }
        }
    }
}
