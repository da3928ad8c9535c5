/*
 * Describes the spatial_audio service's two methods, info_get and audio_source_mode_set. decode
 * renders an unset request of the matching generated type as JSON. decodeFields calls decode and
 * pairs that JSON with a map of editable keys. decodeResponse turns the reply bytes into JSON. Ids
 * outside these two go to invalidDecode in both decode and decodeResponse, and decodeFields
 * reaches it through decode.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders

import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufBoolean
import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufEnum
import com.rentenia.sdk.android.api.model.custom.DecodeField
import com.rentenia.sdk.android.protobuf.BosSpatialAudio
import com.google.gson.Gson
import javax.inject.Inject

internal class SpatialAudioDecoder @Inject constructor(private val gson: Gson) : BaseCustomDecoder() {

    override val serviceName: ServiceName = "spatial_audio"

    override fun decode(methodId: MethodId): String {
        return when (methodId) {
            toMethodId("info_get") -> {
                gson.toJson(BosSpatialAudio.InfoGetRequest.newBuilder().build())
            }

            toMethodId("audio_source_mode_set") -> {
                gson.toJson(BosSpatialAudio.AudioSourceModeSetRequest.newBuilder().build())
            }

            else -> {
                invalidDecode(methodId)
            }
        }
    }

    override fun decodeFields(methodId: MethodId): DecodeField {
        val json = decode(methodId)
        val map = when (methodId) {
            toMethodId("info_get") -> {
                mapOf("subscribe" to ProtobufBoolean())
            }

            toMethodId("audio_source_mode_set") -> {
                // The mode choices are built from the generated enum at call time, so new modes
                // appear without edits here. UNRECOGNIZED is dropped because it is the placeholder
                // for unknown wire values, not a mode that can be set.
                mapOf("mode" to ProtobufEnum(BosSpatialAudio.AudioSourceMode.entries
                        .filterNot { it == BosSpatialAudio.AudioSourceMode.UNRECOGNIZED }
                        .map { it.name }
                ))
            }

            else -> {
                emptyMap<String, Any>()
            }
        }
        return DecodeField(json, map)
    }

    override fun decodeResponse(methodId: MethodId, responseBytes: ByteArray): String {
        return when (methodId) {
            toMethodId("info_get") -> {
                gson.toJson(BosSpatialAudio.Info.parseFrom(responseBytes))
            }

            toMethodId("audio_source_mode_set") -> {
                parseEmptyResponse(responseBytes)
            }

            else -> {
                invalidDecode(methodId)
            }
        }
    }
}
