/*
 * Decodes the imu_calibration service's commands. Only start has a request template and editable
 * fields, built from the Mode, Phase and Orientation enums plus integer and boolean settings.
 * Replies to start and info are parsed into StatusResponse and GetInfoResponse and returned as
 * JSON, while stop and reset replies are read as a single status byte.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders

import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufBoolean
import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufEnum
import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufInteger
import com.rentenia.sdk.android.api.model.custom.DecodeField
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosCalibration
import com.google.gson.Gson
import com.google.protobuf.InvalidProtocolBufferException
import javax.inject.Inject

class CalibrationDecoder @Inject constructor(private val gson: Gson) : BaseCustomDecoder() {

    override val serviceName: String = "imu_calibration"

    @Throws(MsdkException::class)
    override fun decode(methodId: Int): String = when (methodId) {
        toMethodId("start") -> gson.toJson(BosCalibration.CalibrationStartRequest.newBuilder().build())
        toMethodId("stop") -> ""
        toMethodId("info") -> ""
        toMethodId("reset") -> ""
        else -> invalidDecode(methodId)
    }

    @Throws(MsdkException::class)
    override fun decodeFields(methodId: Int): DecodeField {
        // Unknown ids throw from decode here, so the else branch below only covers stop, info and
        // reset.
        val request = decode(methodId)
        val field = when (methodId) {
            toMethodId("start") -> {
                // UNRECOGNIZED is the protobuf value for out-of-schema numbers, so it is dropped
                // from the choices. The same filter is repeated for Phase and Orientation.
                val mode = BosCalibration.Mode.entries.filterNot { it == BosCalibration.Mode.UNRECOGNIZED }.map { it.name }.let {
                    "mode" to ProtobufEnum(it)
                }
                val delay = "delay" to ProtobufInteger()

                val phase = BosCalibration.Phase.entries.filterNot { it == BosCalibration.Phase.UNRECOGNIZED }.map { it.name }.let {
                    "phase" to ProtobufEnum(it)
                }
                val duration = "duration" to ProtobufInteger()

                val orientation = BosCalibration.Orientation.entries.filterNot { it == BosCalibration.Orientation.UNRECOGNIZED }.map { it.name }.let {
                    "orientation" to ProtobufEnum(it)
                }
                val singleSide = "singleSide" to ProtobufBoolean()

                // mapOf keeps insertion order, so the fields iterate as mode, delay, phase,
                // duration, orientation, singleSide.
                mapOf(
                    mode,
                    delay,
                    phase,
                    duration,
                    orientation,
                    singleSide
                )
            }
            else -> emptyMap()
        }
        return DecodeField(request, field)
    }

    @Throws(MsdkException::class, InvalidProtocolBufferException::class)
    override fun decodeResponse(methodId: Int, responseBytes: ByteArray): String = when(methodId) {
        toMethodId("start") -> gson.toJson(BosCalibration.StatusResponse.parseFrom(responseBytes))
        toMethodId("info") -> gson.toJson(BosCalibration.GetInfoResponse.parseFrom(responseBytes))
        // stop and reset return only a status text, such as "Successful Response" for a leading
        // 0x00 byte.
        toMethodId("stop") -> parseEmptyResponse(responseBytes)
        toMethodId("reset") -> parseEmptyResponse(responseBytes)
        else -> invalidDecode(methodId)
    }
}
