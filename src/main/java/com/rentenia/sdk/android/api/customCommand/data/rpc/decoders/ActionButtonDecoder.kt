/*
 * Builds and reads the JSON form of the action_button RPC service. decode gives a default-valued
 * request message as a JSON template for a method. decodeFields pairs that template with the
 * editable fields and their allowed values. decodeResponse turns raw response bytes into JSON. All
 * three pick the method by comparing methodId with ids looked up by name, so their lists of method
 * names have to be kept in step.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders

import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufArray
import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufEnum
import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufString
import com.rentenia.sdk.android.api.model.custom.DecodeField
import com.rentenia.sdk.android.protobuf.BosActionButtonRpc.GetActionRequest
import com.rentenia.sdk.android.protobuf.BosActionButtonRpc.GetActionResponse
import com.rentenia.sdk.android.protobuf.BosActionButtonRpc.GetInfoRequest
import com.rentenia.sdk.android.protobuf.BosActionButtonRpc.GetInfoResponse
import com.rentenia.sdk.android.protobuf.BosActionButtonRpc.GetInfoV2Response
import com.rentenia.sdk.android.protobuf.BosActionButtonRpc.InfoType
import com.rentenia.sdk.android.protobuf.BosActionButtonRpc.InjectRequest
import com.rentenia.sdk.android.protobuf.BosActionButtonRpc.InvokeRequest
import com.rentenia.sdk.android.protobuf.BosActionButtonRpc.MapperType
import com.rentenia.sdk.android.protobuf.BosActionButtonRpc.NotificationResponse
import com.rentenia.sdk.android.protobuf.BosActionButtonRpc.ObservationMode
import com.rentenia.sdk.android.protobuf.BosActionButtonRpc.SetActionRequest
import com.rentenia.sdk.android.protobuf.BosActionButtonRpc.SubscriptionRequest
import com.google.gson.Gson
import javax.inject.Inject

class ActionButtonDecoder @Inject constructor(
    private val gson: Gson
) : BaseCustomDecoder() {
    /**
     * This is the same service name that RpcCustomCommandEncoder routes on for this decoder's
     * encoder counterpart.
     */
    override val serviceName: String = "action_button"

    /**
     * Every request is built with no fields set, so the JSON shows only what Gson emits for a
     * default message. get_info_v2 has no request template and yields an empty string.
     */
    override fun decode(methodId: Int): String {
        return when (methodId) {
            "get_info".toMethodId() -> gson.toJson(
                GetInfoRequest.newBuilder().build()
            )

            "get_action".toMethodId() -> gson.toJson(
                GetActionRequest.newBuilder().build()
            )

            "set_action".toMethodId() -> gson.toJson(
                SetActionRequest.newBuilder().build()
            )

            "inject".toMethodId() -> gson.toJson(
                InjectRequest.newBuilder().build()
            )

            "invoke".toMethodId() -> gson.toJson(
                InvokeRequest.newBuilder().build()
            )

            "subscribe".toMethodId() -> gson.toJson(
                SubscriptionRequest.newBuilder().build()
            )

            "get_info_v2".toMethodId(),
            -> ""

            else -> invalidDecode(methodId)
        }
    }

    /**
     * decode runs first, so an unknown methodId takes the invalidDecode path before any field map
     * is built.
     */
    override fun decodeFields(methodId: Int): DecodeField {
        val json = decode(methodId)
        // Enum value lists come from the generated enums minus UNRECOGNIZED, the protobuf
        // placeholder for wire values outside the enum, which cannot be chosen. config instead
        // offers a fixed list of three names.
        val fields = when (methodId) {
            "get_info".toMethodId() -> mapOf(
                "type" to ProtobufEnum(InfoType.entries
                    .filter { it != InfoType.UNRECOGNIZED }
                    .map { it.name }),
            )

            "get_action".toMethodId() -> mapOf(
                "mapper" to ProtobufEnum(
                    MapperType.entries
                        .filter { it != MapperType.UNRECOGNIZED }
                        .map { it.name }),
                "ekg" to ProtobufString(),
                "config" to ProtobufEnum(listOf("left", "right", "headset"))
            )

            "set_action".toMethodId() -> mapOf(
                "config" to ProtobufEnum(listOf("left", "right", "headset")),
                "ekg" to ProtobufString(),
                "actionsList" to ProtobufArray()
            )

            "inject".toMethodId() -> mapOf(
                "ekg" to ProtobufString()
            )

            "invoke".toMethodId() -> mapOf(
                "action" to ProtobufString()
            )

            "subscribe".toMethodId() -> mapOf(
                "mode" to ProtobufEnum(ObservationMode.entries
                    .filter { it != ObservationMode.UNRECOGNIZED }
                    .map { it.name }),
            )

            "get_info_v2".toMethodId() -> emptyMap()

            else -> emptyMap()
        }
        return DecodeField(json, fields)
    }

    /**
     * Response bytes are parsed with each method's generated parser and turned back into JSON with
     * Gson. set_action, inject and invoke share parseEmptyResponse instead of a typed parser.
     */
    override fun decodeResponse(methodId: Int, responseBytes: ByteArray): String {
        // For subscribe, a single zero byte is the acknowledgement and becomes fixed text. Any
        // other content, such as two bytes or an empty array, is parsed as a NotificationResponse,
        // and an empty array parses to a default message.
        return when (methodId) {
            "get_info".toMethodId() -> gson.toJson(
                GetInfoResponse.parseFrom(responseBytes)
            )

            "get_action".toMethodId() -> gson.toJson(
                GetActionResponse.parseFrom(responseBytes)
            )

            "set_action".toMethodId(),
            "inject".toMethodId(),
            "invoke".toMethodId() -> parseEmptyResponse(responseBytes)

            "subscribe".toMethodId() -> if (responseBytes.contentEquals(byteArrayOf(0))) {
                "Subscribed notifications"
            } else {
                // Parsed reflectively through the message's static parseFrom(byte[])
                gson.toJson(
                    NotificationResponse::class.java
                        .getMethod("parseFrom", ByteArray::class.java)
                        .invoke(null, responseBytes)
                )
            }

            "get_info_v2".toMethodId() -> gson.toJson(
                GetInfoV2Response.parseFrom(responseBytes)
            )

            else -> invalidDecode(methodId)
        }
    }
}
