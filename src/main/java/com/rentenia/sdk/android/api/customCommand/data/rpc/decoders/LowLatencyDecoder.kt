/*
 * Describes the low-latency service's get and set methods by id. decode gives the request
 * template, decodeFields lists the mode choices for set, and decodeResponse turns reply bytes into
 * JSON.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders

import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufEnum
import com.rentenia.sdk.android.api.model.custom.DecodeField
import com.rentenia.sdk.android.protobuf.BosLowLatencyRpc
import com.google.gson.Gson
import javax.inject.Inject

internal class LowLatencyDecoder @Inject constructor(
    private val gson: Gson
): BaseCustomDecoder() {

    override val serviceName: String = "low_latency"

    override fun decode(methodId: Int): String {
        return when(methodId) {
            // get sends no request body, so its template is an empty string.
            toMethodId("get") -> {
                ""
            }

            toMethodId("set") -> {
                gson.toJson(BosLowLatencyRpc.LowLatencyRequest.newBuilder().build())
            }

            else -> {
                invalidDecode(methodId)
            }
        }
    }

    override fun decodeFields(methodId: Int): DecodeField {
        // This is computed first, so an unknown id meets invalidDecode in decode before this when,
        // and get ends in the empty-map branch.
        val decode = decode(methodId)
        return when(methodId) {
            toMethodId("set") -> {
                // Offers every LowLatencyMode name except UNRECOGNIZED, so a caller cannot pick
                // the value protobuf keeps for numbers it does not know.
                DecodeField(decode, mapOf(
                    Pair("mode", ProtobufEnum(BosLowLatencyRpc.LowLatencyMode.entries.filter { d -> d != BosLowLatencyRpc.LowLatencyMode.UNRECOGNIZED }
                        .map{it.name})
                )))
            }

            else -> {DecodeField(decode, emptyMap())}
        }
    }

    override fun decodeResponse(methodId: Int, responseBytes: ByteArray)= when(methodId) {
        toMethodId("get")-> { gson.toJson(BosLowLatencyRpc.LowLatencyResponse.parseFrom(responseBytes)) }
        toMethodId("set") -> { parseEmptyResponse(responseBytes) }
        else -> {invalidDecode(methodId)}
    }
}
