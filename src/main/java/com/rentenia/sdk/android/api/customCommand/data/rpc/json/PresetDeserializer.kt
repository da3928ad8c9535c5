/*
 * Builds a preset from JSON. "id" is read as a string. "value" is read as space-separated hex
 * tokens and becomes the preset's bytes. Missing keys leave the builder's defaults, and a null
 * element gives an empty preset.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosMimiRpc
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.protobuf.ByteString
import java.lang.reflect.Type

class PresetDeserializer : JsonDeserializer<BosMimiRpc.Preset> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BosMimiRpc.Preset {
        val builder = BosMimiRpc.Preset.newBuilder()
        if (json == null) {
            return builder.build()
        }

        // Gson's asJsonObject throws if the element is an array or a primitive rather than an
        // object.
        val obj = json.asJsonObject

        if (obj.has("id")) {
            builder.id = obj.get("id").asString
        }

        if (obj.has("value")) {
            val hexValue = obj.get("value").asString
            builder.value = ByteString.copyFrom(hexValue.hexStringToByteArray())
        }

        return builder.build()
    }

    /**
     * "0A FF" splits into "0A" and "FF", which parse to 10 and 255, and 255 narrows to byte -1. An
     * empty string gives no bytes, while a double space yields an empty token and toInt throws
     * NumberFormatException.
     */
    private fun String.hexStringToByteArray(): ByteArray {
        if (isEmpty()) return ByteArray(0)
        return split(" ").map { it.toInt(16).toByte() }.toByteArray()
    }

}
