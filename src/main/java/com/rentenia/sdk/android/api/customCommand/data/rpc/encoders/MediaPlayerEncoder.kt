/*
 * Encodes media player commands for the service addressed as bos.media.player. play, stop, pause,
 * next and prev carry no arguments, so encode builds an Empty message for them without reading
 * payloadJsonString. Only get_playback_info parses the JSON, into a PlaybackInfoRequest. Every
 * match returns the message bytes and an RpcRequest inside a CustomRequest, and unmatched ids go
 * to invalidEncode.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders

import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosMediaPlayerRpc
import com.rentenia.sdk.android.protobuf.BosRpc
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.gson.Gson
import javax.inject.Inject

class MediaPlayerEncoder @Inject constructor(
    private val gson: Gson) : BaseCustomEncoder() {

    /**
     * The short name here is player, while the dotted name ends in media.player. They are separate
     * fields, so the packaged name is not derived from serviceName.
     */
    override val serviceName = "player"
    private val serviceNameWithPackage = "bos.media.player"

    @Throws(MsdkException::class)
    override fun encode(methodId: Int, payloadJsonString: String): CustomRequest {

        // Branches are checked top to bottom, and the first equal id wins. A new method needs its
        // toMethodId literal and its RpcRequest literal kept identical.
        return if (methodId == toMethodId("play")) {
            val request = BosRpc.Empty.newBuilder().build()
            val payload = request.toByteArray()
            val rpcRequest =
                RpcRequest(request, getServiceNameWithPackage(), "play")
            CustomRequest(payload, rpcRequest)
        } else if (methodId == toMethodId("stop")) {
            val request = BosRpc.Empty.newBuilder().build()
            val payload = request.toByteArray()
            val rpcRequest = RpcRequest(request, getServiceNameWithPackage(), "stop")
            CustomRequest(payload, rpcRequest)
        } else if (methodId == toMethodId("pause")) {
            val request = BosRpc.Empty.newBuilder().build()
            val payload = request.toByteArray()
            val rpcRequest =
                RpcRequest(request, getServiceNameWithPackage(), "pause")
            CustomRequest(payload, rpcRequest)
        } else if (methodId == toMethodId("next")) {
            val request = BosRpc.Empty.newBuilder().build()
            val payload = request.toByteArray()
            val rpcRequest =
                RpcRequest(request, getServiceNameWithPackage(), "next")
            CustomRequest(payload, rpcRequest)
        } else if (methodId == toMethodId("prev")) {
            val request = BosRpc.Empty.newBuilder().build()
            val payload = request.toByteArray()
            val rpcRequest =
                RpcRequest(request, getServiceNameWithPackage(), "prev")
            CustomRequest(payload, rpcRequest)
        } else if (methodId == toMethodId("get_playback_info")) {
            // Gson fills PlaybackInfoRequest from the JSON fields whose names match. The message's
            // bytes become the CustomRequest payload, next to the RpcRequest that holds the
            // message itself.
            val request =
                gson.fromJson(
                    payloadJsonString,
                    BosMediaPlayerRpc.PlaybackInfoRequest::class.java
                )
            val payload = request.toByteArray()
            val rpcRequest =
                RpcRequest(
                    request,
                    getServiceNameWithPackage(),
                    "get_playback_info"
                )
            CustomRequest(payload, rpcRequest)
        } else
            invalidEncode(methodId)
    }

    override fun getServiceNameWithPackage(): String {
        return serviceNameWithPackage
    }


}
