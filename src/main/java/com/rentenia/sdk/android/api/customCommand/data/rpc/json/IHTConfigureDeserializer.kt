/*
 * Turns a JSON object with snake_case keys into an IHTConfigure protobuf message by copying each
 * key that is present onto the matching builder field. A missing key leaves that field at the
 * builder's default, so an empty object or a null element still yields a built message.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosSpatialAudioDolby.IHTConfigure
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

internal class IHTConfigureDeserializer : JsonDeserializer<IHTConfigure> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?,
                             context: JsonDeserializationContext?): IHTConfigure {
        val builder = IHTConfigure.newBuilder()

        // Any element other than a JSON object, such as an array or primitive, makes asJsonObject
        // throw instead of being ignored.
        val jsonObject= json?.asJsonObject
        if (jsonObject != null) {
            // has() is also true for an explicit JSON null, and calling asBoolean or asInt on that
            // null element throws.
            if (jsonObject.has("enabled")) {
                builder.enabled = jsonObject["enabled"]!!.asBoolean
            }
            if (jsonObject.has("recenter_speed")) {
                builder.recenterSpeed = jsonObject["recenter_speed"]!!.asInt
            }
            if (jsonObject.has("stability_threshold")) {
                builder.stabilityThreshold = jsonObject["stability_threshold"]!!.asInt
            }
            if (jsonObject.has("stability_time")) {
                builder.stabilityTime = jsonObject["stability_time"]!!.asInt
            }
            if (jsonObject.has("walk_detection_enabled")) {
                builder.walkDetectionEnabled = jsonObject["walk_detection_enabled"]!!.asBoolean
            }
            if (jsonObject.has("walk_detection_sensitivity_amount")) {
                builder.walkDetectionSensitivityAmount = jsonObject["walk_detection_sensitivity_amount"]!!.asInt
            }
        }
        // Example: {"enabled": true, "recenter_speed": 3} gives enabled true, recenterSpeed 3 and
        // every other field at its default.
        return builder.build()
    }
}
