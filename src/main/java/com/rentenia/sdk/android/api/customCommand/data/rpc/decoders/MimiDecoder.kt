/*
 * Maps each mimi service method to a request template, the request's editable fields, and a JSON
 * form of the device's reply. decode gives the Gson JSON of a request built with no fields set, or
 * an empty string when the method sends no body. decodeFields reuses that JSON and adds a
 * key-to-type map. decodeResponse parses the reply bytes. Any id not matched in a when block goes
 * to invalidDecode from the base class.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders

import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufBytes
import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufInteger
import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufString
import com.rentenia.sdk.android.api.model.custom.DecodeField
import com.rentenia.sdk.android.protobuf.BosMimiRpc
import com.google.gson.Gson
import javax.inject.Inject

internal class MimiDecoder @Inject constructor(private val gson: Gson) : BaseCustomDecoder() {

    override val serviceName: ServiceName = "mimi"

    override fun decode(methodId: MethodId): String {
        // These four methods carry no request body, so their template is an empty string.
        return when (methodId) {
            toMethodId("info"),
            toMethodId("reset"),
            toMethodId("activate"),
            toMethodId("deactivate") -> {
                ""
            }

            toMethodId("set_user_id") -> {
                gson.toJson(BosMimiRpc.UserIdRequest.newBuilder().build())
            }

            toMethodId("set_intensity") -> {
                gson.toJson(BosMimiRpc.IntensityRequest.newBuilder().build())
            }

            toMethodId("set_preset") -> {
                gson.toJson(BosMimiRpc.PresetRequest.newBuilder().build())
            }

            else -> {
                invalidDecode(methodId)
            }
        }
    }

    override fun decodeFields(methodId: MethodId): DecodeField {
        val json: String = decode(methodId)
        // decode runs first, so an id it does not know reaches invalidDecode before any map is
        // built.
        val map = when (methodId) {
            toMethodId("set_user_id") -> {
                mapOf("userId" to ProtobufString())
            }

            toMethodId("set_intensity") -> {
                mapOf("intensity" to ProtobufInteger())
            }

            toMethodId("set_preset") -> {
                mapOf(
                    "id" to ProtobufString(),
                    "value" to ProtobufBytes()
                )
            }

            else -> {
                // Known ids without a payload land here, so for example "reset" yields
                // DecodeField("", emptyMap()).
                emptyMap()
            }
        }
        return DecodeField(json, map)
    }

    override fun decodeResponse(methodId: MethodId, responseBytes: ByteArray): String {
        return when (methodId) {
            toMethodId("info") -> {
                gson.toJson(BosMimiRpc.InfoResponse.parseFrom(responseBytes))
            }

            // Every mimi method except info replies with no message body, so the bytes go to
            // parseEmptyResponse instead of a generated parser.
            toMethodId("reset"),
            toMethodId("activate"),
            toMethodId("deactivate"),
            toMethodId("set_user_id"),
            toMethodId("set_intensity"),
            toMethodId("set_preset") -> {
                parseEmptyResponse(responseBytes)
            }

            else -> {
                invalidDecode(methodId)
            }
        }
    }

}
