/*
 * Builds JSON request templates and editable field lists for the "device" service's custom
 * commands, and turns raw response bytes back into JSON. decode gives a default request per
 * method, decodeFields pairs that template with the field types a caller may fill in, and
 * decodeResponse parses the reply with the matching protobuf message before Gson serialises it.
 * Any method id without a branch falls through to invalidDecode.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders

import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufBoolean
import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufInteger
import com.rentenia.sdk.android.api.model.custom.DecodeField
import com.rentenia.sdk.android.protobuf.BosDeviceInfoRpc
import com.google.gson.Gson
import javax.inject.Inject

internal class DeviceDecoder @Inject constructor(private val gson: Gson) : BaseCustomDecoder() {

    override val serviceName = "device"

    override fun decode(methodId: Int): String {
        return when (methodId) {
            // Requests are built with no fields set, so the JSON is only a template of default
            // values for the fields that decodeFields lists.
            toMethodId("dev_info") -> gson.toJson(BosDeviceInfoRpc.DevInfoRequest.newBuilder().build())
            // These three methods send no request payload, so their template is an empty string
            // and decodeFields gives them no fields.
            toMethodId("sys_info") -> ""
            toMethodId("batt_info") -> ""
            toMethodId("time_get") -> ""
            toMethodId("mode_info") -> gson.toJson(BosDeviceInfoRpc.ModeInfoRequest.newBuilder().build())
            toMethodId("time_set") -> gson.toJson(BosDeviceInfoRpc.TimeRequest.newBuilder().build())

            else -> invalidDecode(methodId)
        }
    }

    /**
     * decode runs first, so an unknown id reaches invalidDecode here too before any field map is
     * built.
     */
    override fun decodeFields(methodId: Int): DecodeField {
        return DecodeField(
            decodedProtobuf = decode(methodId),
            fields = when (methodId) {
                toMethodId("dev_info") -> mapOf(genderProtobuf)
                toMethodId("mode_info") -> mapOf("subscribe" to ProtobufBoolean())
                // All eight parts of the time, from timestamp down to millisecond, are offered as
                // plain integers.
                toMethodId("time_set") -> mapOf(
                    "timestamp" to ProtobufInteger(),
                    "day" to ProtobufInteger(),
                    "month" to ProtobufInteger(),
                    "year" to ProtobufInteger(),
                    "hour" to ProtobufInteger(),
                    "minute" to ProtobufInteger(),
                    "second" to ProtobufInteger(),
                    "millisecond" to ProtobufInteger()
                )
                else -> emptyMap()
            }
        )
    }

    override fun decodeResponse(methodId: Int, responseBytes: ByteArray): String {
        return when (methodId) {
            // parseFrom throws on malformed bytes, while an empty array parses to a message
            // holding only default values.
            toMethodId("dev_info") -> gson.toJson(BosDeviceInfoRpc.DevInfoResponse.parseFrom(responseBytes))
            toMethodId("sys_info") -> gson.toJson(BosDeviceInfoRpc.SysInfoResponse.parseFrom(responseBytes))
            toMethodId("batt_info") -> gson.toJson(BosDeviceInfoRpc.BattInfoResponse.parseFrom(responseBytes))
            toMethodId("mode_info") -> gson.toJson(BosDeviceInfoRpc.ModeInfoResponse.parseFrom(responseBytes))
            toMethodId("time_get") -> gson.toJson(BosDeviceInfoRpc.TimeResponse.parseFrom(responseBytes))
            // time_set has no response message to parse, so its bytes go to parseEmptyResponse
            // instead of a protobuf parser.
            toMethodId("time_set") -> parseEmptyResponse(responseBytes)

            else -> invalidDecode(methodId)
        }
    }

}
