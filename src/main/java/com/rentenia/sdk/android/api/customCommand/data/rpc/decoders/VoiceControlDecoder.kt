/*
 * Gives the voice_control service's request templates, editable fields and reply rendering. decode
 * returns an empty string for methods with no body and otherwise the JSON of an unset generated
 * request. decodeFields builds on decode and adds a field map for each method. decodeResponse
 * parses the reply bytes method by method, and subscribe handles an acknowledgement byte
 * separately. Unmatched ids go to invalidDecode.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders

import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufBoolean
import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufEnum
import com.rentenia.sdk.android.api.model.custom.DecodeField
import com.rentenia.sdk.android.protobuf.BosVoiceControlRpc
import com.google.gson.Gson
import javax.inject.Inject

internal class VoiceControlDecoder @Inject constructor(private val gson: Gson) : BaseCustomDecoder() {

    override val serviceName: ServiceName = "voice_control"

    override fun decode(methodId: MethodId): String {
        return when (methodId) {
            toMethodId("info"),
            toMethodId("subscribe"),
            toMethodId("disable"),
            toMethodId("enable"),
            toMethodId("streaming_stop")
            -> {
                ""
            }

            toMethodId("streaming_start") -> {
                gson.toJson(BosVoiceControlRpc.StreamingStartRequest.newBuilder().build())
            }

            toMethodId("mode_set") -> {
                gson.toJson(BosVoiceControlRpc.SetModeRequest.newBuilder().build())
            }

            toMethodId("get_vc_crash_info") -> {
                gson.toJson(BosVoiceControlRpc.VoiceControlCrashInfoRequest.newBuilder().build())
            }

            toMethodId("vc_reset_crash_info") -> {
                gson.toJson(BosVoiceControlRpc.VoiceControlCrashInfoResetRequest.newBuilder().build())
            }

            else -> {
                invalidDecode(methodId)
            }
        }
    }

    override fun decodeFields(methodId: MethodId): DecodeField {
        // Calling decode first means unknown ids fail there, while known body-less ids such as
        // "enable" fall through to the empty map below.
        val json: String = decode(methodId)
        val mapOfFields: Map<out String, Any?> = when (methodId) {
            toMethodId("mode_set") -> {
                mapOf(
                        "gesture" to ProtobufBoolean(),
                        "vad" to ProtobufBoolean()
                )
            }

            toMethodId("streaming_start") -> {
                // Channel choices come from the generated TransportChannel entries minus
                // UNRECOGNIZED, the placeholder for unknown wire values, so the list follows the
                // enum without edits here.
                mapOf("channel" to ProtobufEnum(BosVoiceControlRpc.StreamingStartRequest.TransportChannel.entries
                        .filterNot { it == BosVoiceControlRpc.StreamingStartRequest.TransportChannel.UNRECOGNIZED }
                        .map { it.name }
                ))
            }

            toMethodId("vc_reset_crash_info"),
            toMethodId("get_vc_crash_info")
            -> {
                // Both crash-info requests share the single entry held in genderProtobuf.
                mapOf(genderProtobuf)
            }

            else -> {
                emptyMap()
            }
        }
        return DecodeField(json, mapOfFields)
    }

    override fun decodeResponse(methodId: MethodId, responseBytes: ByteArray): String {
        return when (methodId) {
            toMethodId("info") -> {
                gson.toJson(BosVoiceControlRpc.GetInfoResponse.parseFrom(responseBytes))
            }

            // These methods reply with no message body, so parseEmptyResponse handles their bytes.
            // get_vc_crash_info is left out because it returns a payload.
            toMethodId("disable"),
            toMethodId("enable"),
            toMethodId("streaming_start"),
            toMethodId("streaming_stop"),
            toMethodId("vc_reset_crash_info"),
            toMethodId("mode_set")
            -> {
                parseEmptyResponse(responseBytes)
            }

            toMethodId("subscribe") -> {
                // A reply of exactly one zero byte is taken as the subscribe acknowledgement and
                // reported as text. Any other bytes, including an empty array, are parsed as a
                // NotificationResponse. Because that parser is reached through reflection, a parse
                // failure surfaces wrapped in InvocationTargetException.
                if (responseBytes.contentEquals(byteArrayOf(0))) {
                    "Subscribed notifications"
                } else {
                    // the generated static parseFrom is looked up and invoked reflectively
                    gson.toJson(
                        BosVoiceControlRpc.NotificationResponse::class.java
                            .getMethod("parseFrom", ByteArray::class.java)
                            .invoke(null, responseBytes)
                    )
                }
            }

            // Unlike the reset call, fetching crash info returns a message, so it gets its own
            // generated parser.
            toMethodId("get_vc_crash_info") -> {
                gson.toJson(BosVoiceControlRpc.VoiceControlCrashInfoResponse.parseFrom(responseBytes))
            }

            else -> {
                invalidDecode(methodId)
            }

        }
    }

}
