/*
 * Decodes the data_streamer service's commands. start and stop get Gson-serialized request
 * templates and a map of editable fields, while state, list_algos, list_channels and subscribe
 * return an empty string from decode. Replies are decoded by method id: start and stop are read as
 * a status byte, the three query methods are parsed into their info responses, and subscribe goes
 * to parseNotificationResponse.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders

import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufBoolean
import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufInteger
import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufString
import com.rentenia.sdk.android.api.model.custom.DecodeField
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosDataStreamer
import com.google.gson.Gson
import com.google.protobuf.InvalidProtocolBufferException
import java.lang.reflect.InvocationTargetException
import javax.inject.Inject

class DataChainDecoder @Inject constructor(private val gson: Gson) : BaseCustomDecoder() {

    override val serviceName: String = "data_streamer"

    @Throws(MsdkException::class)
    override fun decode(methodId: Int): String = when (methodId) {
        toMethodId("start") -> gson.toJson(BosDataStreamer.StreamingStartRequest.newBuilder().build())
        toMethodId("stop") -> gson.toJson(BosDataStreamer.StreamingStopRequest.newBuilder().build())
        toMethodId("state") -> ""
        toMethodId("list_algos") -> ""
        toMethodId("list_channels") -> ""
        toMethodId("subscribe") -> ""
        else -> invalidDecode(methodId)
    }

    @Throws(MsdkException::class)
    override fun decodeFields(methodId: Int): DecodeField {
        val request = decode(methodId)
        // start and stop both expose sid. start adds two framing flags and string fields for
        // source and transport, while the other valid ids get no fields.
        val field = when (methodId) {
            toMethodId("start") -> mapOf(
                "sid" to ProtobufInteger(),
                "bos_ppp_framing" to ProtobufBoolean(),
                "rtp_framing" to ProtobufBoolean(),
                "source" to ProtobufString(),
                "transport" to ProtobufString()
            )
            toMethodId("stop") -> mapOf("sid" to ProtobufInteger())
            else -> emptyMap()
        }
        return DecodeField(request, field)
    }

    @Throws(
        MsdkException::class,
        InvalidProtocolBufferException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * The reflection exceptions are declared because subscribe parses through
     * parseNotificationResponse, which calls parseFrom by reflection.
     */
    override fun decodeResponse(methodId: Int, responseBytes: ByteArray): String {
        return when (methodId) {
            toMethodId("start") -> parseEmptyResponse(responseBytes)
            toMethodId("stop") -> parseEmptyResponse(responseBytes)
            toMethodId("state") -> gson.toJson(BosDataStreamer.GetInfoResponse.parseFrom(responseBytes))
            toMethodId("list_algos") -> gson.toJson(BosDataStreamer.GetAlgorithmsInfoResponse.parseFrom(responseBytes))
            toMethodId("list_channels") -> gson.toJson(BosDataStreamer.GetChannelsInfoResponse.parseFrom(responseBytes))
            // A single zero byte yields "Subscribed notifications". Any other reply is parsed as
            // NotificationResponse and returned as JSON.
            toMethodId("subscribe") -> parseNotificationResponse<BosDataStreamer.NotificationResponse>(responseBytes, gson)
            else -> invalidDecode(methodId)
        }
    }

}
