/*
 * Maps method ids of the spatial_audio_dolby service to request templates, editable field lists
 * and response decoders. decode gives the Gson JSON of an empty request message for methods that
 * take input, or an empty string for those that do not. decodeFields pairs that string with the
 * map from buildFieldsMap. decodeResponse either hands reply bytes to parseEmptyResponse or parses
 * them into the matching protobuf type before serializing it with Gson. Unknown ids go to
 * invalidDecode in decode and decodeResponse, and get an empty field map.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders

import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufBoolean
import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufInteger
import com.rentenia.sdk.android.api.model.custom.DecodeField
import com.rentenia.sdk.android.api.model.custom.ProtobufValue
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosSpatialAudioDolby
import com.google.gson.Gson
import com.google.protobuf.InvalidProtocolBufferException

import java.lang.reflect.InvocationTargetException

import javax.inject.Inject

internal class DolbySpatialDecoder @Inject constructor(
    private val gson: Gson
) : BaseCustomDecoder() {

    override val serviceName: String
        get() = "spatial_audio_dolby"

    /**
     * Only methods whose request carries data appear here. Read calls such as hop_read and
     * lwh_read, triggers such as iht_ref_axis_set, and unknown ids fall to the else branch and get
     * an empty map.
     */
    private fun buildFieldsMap(methodId: Int): Map<String, ProtobufValue> = when (methodId) {
        toMethodId("hop_configure") -> mapOf(
            "prediction_enabled" to ProtobufBoolean(),
            "lookahead_ms" to ProtobufInteger()
        )
        toMethodId("iht_configure") -> mapOf(
            "enabled" to ProtobufBoolean(),
            "walk_detection_enabled" to ProtobufBoolean(),
            "recenter_speed" to ProtobufInteger(),
            "stability_threshold" to ProtobufInteger(),
            "stability_time" to ProtobufInteger(),
            "walk_detection_sensitivity_amount" to ProtobufInteger(),
        )
        toMethodId("lwh_configure") -> mapOf(
            "enabled" to ProtobufBoolean(),
            "headtracking_enabled" to ProtobufBoolean(),
            "room_simulation_enabled" to ProtobufBoolean(),
            "virtual_speaker_angle" to ProtobufInteger(),
            "ear_angle" to ProtobufInteger(),
            "reverb_amount" to ProtobufInteger(),
            "center_reverb_amount" to ProtobufInteger(),
            "virtualizer_enabled" to ProtobufBoolean(),
        )
        toMethodId("iht_walk_detection_state") -> mapOf(
            "subscribe" to ProtobufBoolean()
        )
        toMethodId("set_client_dolby_audio_processing_support") -> mapOf(
            "supported" to ProtobufBoolean()
        )
        toMethodId("read_hrtf_processing_override") -> mapOf(
            "subscribe" to ProtobufBoolean()
        )
        toMethodId("set_hrtf_processing_override") -> mapOf(
            "override" to ProtobufBoolean()
        )
        else -> emptyMap()
    }

    /**
     * Every listed method either returns "" or the JSON of a freshly built request with no fields
     * set. For example, hop_read gives "", while hop_configure gives the serialized default
     * HOPConfigure.
     */
    @Throws(MsdkException::class)
    override fun decode(methodId: Int): String = when (methodId) {
        toMethodId("hop_configure") -> gson.toJson(BosSpatialAudioDolby.HOPConfigure.newBuilder().build())
        toMethodId("hop_read") -> ""
        toMethodId("iht_configure") -> gson.toJson(BosSpatialAudioDolby.IHTConfigure.newBuilder().build())
        toMethodId("iht_read") -> ""
        toMethodId("iht_ref_axis_set") -> ""
        toMethodId("iht_walk_detection_state") -> gson.toJson(BosSpatialAudioDolby.IHTWalkDetectionRequest.newBuilder().build())
        toMethodId("iht_upright_calibrate_update") -> ""
        toMethodId("iht_manual_recentering_trigger") -> ""
        toMethodId("lwh_configure") -> gson.toJson(BosSpatialAudioDolby.LWHConfigure.newBuilder().build())
        toMethodId("lwh_read") -> ""
        toMethodId("set_client_dolby_audio_processing_support") -> gson.toJson(BosSpatialAudioDolby.ConfigureAudioGatewayHRTFSupport.newBuilder().build())
        toMethodId("read_client_dolby_audio_processing_support") -> ""
        toMethodId("set_hrtf_processing_override") -> gson.toJson(BosSpatialAudioDolby.ConfigureGaltetoHRTFOverride.newBuilder().build())
        toMethodId("read_hrtf_processing_override") -> gson.toJson(BosSpatialAudioDolby.GaltetoHRTFOverrideReadRequest.newBuilder().build())
        else -> invalidDecode(methodId)
    }

    /**
     * decode runs first as the first constructor argument, so an unknown id reaches invalidDecode
     * before the field map is built. A known id with no inputs, such as iht_read, yields "" with
     * an empty map.
     */
    @Throws(MsdkException::class)
    override fun decodeFields(methodId: Int): DecodeField {
        return DecodeField(
            decodedProtobuf = decode(methodId),
            fields = buildFieldsMap(methodId)
        )
    }

    // A lone zero byte is answered as a subscription acknowledgement instead of being parsed.
    @Throws(
        MsdkException::class,
        InvalidProtocolBufferException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Configure, set, calibrate and trigger calls go to parseEmptyResponse, and read calls parse
     * the bytes as their configuration or support message. Malformed bytes there raise
     * InvalidProtocolBufferException from parseFrom.
     */
    override fun decodeResponse(methodId: Int, responseBytes: ByteArray): String = when (methodId) {
        toMethodId("hop_configure") -> parseEmptyResponse(responseBytes)
        toMethodId("hop_read") -> gson.toJson(BosSpatialAudioDolby.HOPConfiguration.parseFrom(responseBytes))
        toMethodId("iht_configure") -> parseEmptyResponse(responseBytes)
        toMethodId("iht_read") -> gson.toJson(BosSpatialAudioDolby.IHTConfiguration.parseFrom(responseBytes))
        toMethodId("iht_ref_axis_set") -> parseEmptyResponse(responseBytes)
        // The check is by content, since byteArrayOf(0x00) is a new array. A reply of exactly
        // [0x00] gives the fixed text, while an empty array or a longer payload starting with 0x00
        // is parsed as IHTWalkDetectionNotification.
        toMethodId("iht_walk_detection_state") -> if (!responseBytes.contentEquals(byteArrayOf(0x00))) {
            // parseFrom is found and invoked reflectively as a static method, which is why the
            // reflection exceptions are declared. A parse failure then arrives wrapped in
            // InvocationTargetException rather than thrown directly.
            gson.toJson(
                BosSpatialAudioDolby.IHTWalkDetectionNotification::class.java
                    .getMethod("parseFrom", ByteArray::class.java).invoke(null, responseBytes)
            )
        } else {
            "Subscribed notifications"
        }
        toMethodId("iht_upright_calibrate_update") -> parseEmptyResponse(responseBytes)
        toMethodId("iht_manual_recentering_trigger") -> parseEmptyResponse(responseBytes)
        toMethodId("lwh_configure") -> parseEmptyResponse(responseBytes)
        toMethodId("lwh_read") -> gson.toJson(BosSpatialAudioDolby.LWHConfiguration.parseFrom(responseBytes))
        toMethodId("set_client_dolby_audio_processing_support") -> parseEmptyResponse(responseBytes)
        toMethodId("read_client_dolby_audio_processing_support") -> gson.toJson(BosSpatialAudioDolby.AudioGatewayHRTFSupport.parseFrom(responseBytes))
        toMethodId("set_hrtf_processing_override") -> parseEmptyResponse(responseBytes)
        // Uses the same zero-byte check as iht_walk_detection_state. Any other payload, including
        // an empty one, is parsed as GaltetoHRTFOverrideReadResponse.
        toMethodId("read_hrtf_processing_override") -> if (!responseBytes.contentEquals(byteArrayOf(0x00))) {
            gson.toJson(
                BosSpatialAudioDolby.GaltetoHRTFOverrideReadResponse::class.java
                    .getMethod("parseFrom", ByteArray::class.java).invoke(null, responseBytes)
            )
        } else {
            "Subscribed notifications"
        }
        else -> invalidDecode(methodId)
    }
}
