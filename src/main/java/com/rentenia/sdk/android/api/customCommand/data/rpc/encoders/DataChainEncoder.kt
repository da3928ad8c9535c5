/*
 * Encodes data_streamer service calls into CustomRequest objects. start and stop parse their own
 * request types from the JSON payload with Gson, while state, list_algos, list_channels and
 * subscribe send an empty message and ignore the payload. Each branch serializes its message once
 * and hands CustomRequest both the bytes and the message, the message held in an RpcRequest for
 * bos.data_streamer.data_streamer. Ids matching no name go to invalidEncode, which throws.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders

import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosDataStreamer
import com.rentenia.sdk.android.protobuf.BosRpc
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.gson.Gson
import javax.inject.Inject

class DataChainEncoder @Inject constructor(
    private val gson: Gson
): BaseCustomEncoder(){
    /**
     * toMethodId and invalidEncode use the short name, and the packaged form goes into each
     * RpcRequest.
     */
    override val serviceName = "data_streamer"
    override fun getServiceNameWithPackage() = "bos.data_streamer.data_streamer"

    @Throws(MsdkException::class)
    override fun encode(methodId: Int, payloadJsonString: String) =
        when(methodId) {
            toMethodId("start") -> {
                // start and stop take distinct types, StreamingStartRequest and
                // StreamingStopRequest, so the JSON has to match the method being called.
                val parsedModel = gson.fromJson(payloadJsonString, BosDataStreamer.StreamingStartRequest::class.java)
                val transport = parsedModel.toByteArray()
                val rpc = RpcRequest(parsedModel, getServiceNameWithPackage(), "start")
                CustomRequest(transport, rpc)
            }
            toMethodId("stop") -> {
                val parsedModel = gson.fromJson(payloadJsonString, BosDataStreamer.StreamingStopRequest::class.java)
                val transport = parsedModel.toByteArray()
                val rpc = RpcRequest(parsedModel, getServiceNameWithPackage(), "stop")
                CustomRequest(transport, rpc)
            }
            toMethodId("state") -> {
                // Queries with no arguments use the empty message, which serializes to zero bytes.
                val parsedModel = BosRpc.Empty.newBuilder().build()
                val transport = parsedModel.toByteArray()
                val rpc = RpcRequest(parsedModel, getServiceNameWithPackage(), "state")
                CustomRequest(transport, rpc)
            }
            toMethodId("list_algos") -> {
                val parsedModel = BosRpc.Empty.newBuilder().build()
                val transport = parsedModel.toByteArray()
                val rpc = RpcRequest(parsedModel, getServiceNameWithPackage(), "list_algos")
                CustomRequest(transport, rpc)
            }
            toMethodId("list_channels") -> {
                val parsedModel = BosRpc.Empty.newBuilder().build()
                val transport = parsedModel.toByteArray()
                val rpc = RpcRequest(parsedModel, getServiceNameWithPackage(), "list_channels")
                CustomRequest(transport, rpc)
            }
            toMethodId("subscribe") -> {
                // subscribe here carries no parameters, unlike the action_button encoder, whose
                // subscribe parses a SubscriptionRequest from the payload.
                val parsedModel = BosRpc.Empty.newBuilder().build()
                val transport = parsedModel.toByteArray()
                val rpc = RpcRequest(parsedModel, getServiceNameWithPackage(), "subscribe")
                CustomRequest(transport, rpc)
            }
            else -> invalidEncode(methodId)
        }

}
