/*
 * Gson deserializer that builds a BosCalibration.CalibrationStartRequest from up to six optional
 * JSON keys. Each key that is present is copied into the builder independently. Missing keys keep
 * the builder defaults.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosCalibration
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CalibrationStartRequestDeserializer : JsonDeserializer<BosCalibration.CalibrationStartRequest> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BosCalibration.CalibrationStartRequest {
        val builder = BosCalibration.CalibrationStartRequest.newBuilder()
        if (json == null) {
            return builder.build()
        }

        val obj = json.asJsonObject
        if (obj.has("mode")) {
            // mode, phase and orientation go through valueOf. An unknown constant name throws
            // IllegalArgumentException and aborts the whole request, even if the other keys are
            // valid.
            builder.mode = BosCalibration.Mode.valueOf(obj.get("mode").asString)
        }
        if (obj.has("delay")) {
            // asInt narrows a fractional number instead of rejecting it, so a delay of 2.7 becomes
            // 2. A non-numeric string throws NumberFormatException.
            builder.delay = obj.get("delay").asInt
        }
        if (obj.has("phase")) {
            builder.phase = BosCalibration.Phase.valueOf(obj.get("phase").asString)
        }
        if (obj.has("duration")) {
            // Duration follows the same int conversion as delay: 10.9 becomes 10.
            builder.duration = obj.get("duration").asInt
        }
        if (obj.has("orientation")) {
            builder.orientation = BosCalibration.Orientation.valueOf(obj.get("orientation").asString)
        }
        if (obj.has("singleSide")) {
            builder.singleSide = obj.get("singleSide").asBoolean
        }

        return builder.build()
    }
}
