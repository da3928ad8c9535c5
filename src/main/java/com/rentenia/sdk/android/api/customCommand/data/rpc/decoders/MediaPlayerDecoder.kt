/*
 * Describes the media player service's transport controls and playback query by id. decode gives
 * request templates, decodeFields lists the settable fields of get_playback_info, and
 * decodeResponse turns reply bytes into JSON. The five transport controls share one branch in
 * decode and one in decodeResponse.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders

import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufBoolean
import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufInteger
import com.rentenia.sdk.android.api.model.custom.DecodeField
import com.rentenia.sdk.android.protobuf.BosMediaPlayerRpc
import com.google.gson.Gson
import javax.inject.Inject

internal class MediaPlayerDecoder @Inject constructor(
    private val gson: Gson
): BaseCustomDecoder() {

    override val serviceName: String = "player"

    override fun decode(methodId: Int): String {
        return when(methodId) {
            // The transport controls carry no request body, so their template is an empty string.
            toMethodId("play"),
            toMethodId("stop"),
            toMethodId("pause"),
            toMethodId("next"),
            toMethodId("prev") -> {
                ""
            }

            toMethodId("get_playback_info") -> {
                gson.toJson(BosMediaPlayerRpc.PlaybackInfoRequest.newBuilder().build())
            }

            else -> {
                invalidDecode(methodId)
            }
        }
    }

    override fun decodeFields(methodId: Int): DecodeField {
        // This is computed first, so an unknown id reaches invalidDecode in decode before the
        // empty-map branch below.
        val decode = decode(methodId)
        return when(methodId) {
            toMethodId("get_playback_info") ->{
                DecodeField(decode, mapOf(
                    Pair("subscribe", ProtobufBoolean()),
                    Pair("positionUpdateRate", ProtobufInteger())
                ))
            }
            else -> {DecodeField(decode, emptyMap())}
        }
    }

    override fun decodeResponse(methodId: Int, responseBytes: ByteArray)= when(methodId) {
        toMethodId("play"),
        toMethodId("stop"),
        toMethodId("pause"),
        toMethodId("next"),
        toMethodId("prev")-> { parseEmptyResponse(responseBytes) }
        // Only get_playback_info replies with a message, which is parsed as PlaybackInfo;
        // malformed bytes make parseFrom throw.
        toMethodId("get_playback_info") -> { gson.toJson(BosMediaPlayerRpc.PlaybackInfo.parseFrom(responseBytes)) }
        else -> {invalidDecode(methodId)}
    }
}
