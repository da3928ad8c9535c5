/*
 * Builds an LWHConfigure message from a JSON object with snake_case keys, using two private
 * helpers that return null for an absent key. Each assignment falls back through the elvis
 * operator to the builder's current value, which is the default on a fresh builder. As a result,
 * only keys present in the JSON change anything.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosSpatialAudioDolby.LWHConfigure
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class LWHConfigureDeserializer: JsonDeserializer<LWHConfigure> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LWHConfigure {

        val builder = LWHConfigure.newBuilder()

        json?.let {
            val jsonObject = it.asJsonObject
            jsonObject?.let {
                // Example: {"ear_angle": 30} sets earAngle to 30, and the seven other fields keep
                // their defaults.
                builder.enabled = getBoolean(jsonObject, "enabled") ?: builder.enabled
                builder.roomSimulationEnabled = getBoolean(jsonObject, "room_simulation_enabled") ?: builder.roomSimulationEnabled
                builder.virtualSpeakerAngle = getInt(jsonObject, "virtual_speaker_angle") ?: builder.virtualSpeakerAngle
                builder.earAngle = getInt(jsonObject, "ear_angle") ?: builder.earAngle
                builder.headtrackingEnabled = getBoolean(jsonObject, "headtracking_enabled") ?: builder.headtrackingEnabled
                builder.reverbAmount = getInt(jsonObject, "reverb_amount") ?: builder.reverbAmount
                builder.centerReverbAmount = getInt(jsonObject, "center_reverb_amount") ?: builder.centerReverbAmount
                builder.virtualizerEnabled = getBoolean(jsonObject, "virtualizer_enabled") ?: builder.virtualizerEnabled
            }
        }

        return builder.build()
    }

    /**
     * The safe call only guards against a Kotlin null. An explicit JSON null comes back as a null
     * element, and its asBoolean throws, which applies to getInt as well.
     */
    private fun getBoolean(jsonObject: JsonObject, key: String): Boolean? {
        return if (jsonObject.has(key)) jsonObject[key]?.asBoolean else null
    }

    private fun getInt(jsonObject: JsonObject, key: String): Int? {
        return if (jsonObject.has(key)) jsonObject[key]?.asInt else null
    }
}
