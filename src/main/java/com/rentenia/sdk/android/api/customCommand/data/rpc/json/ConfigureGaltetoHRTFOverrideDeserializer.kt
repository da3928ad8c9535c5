/*
 * Gson deserializer that builds a BosSpatialAudioDolby.ConfigureGaltetoHRTFOverride from JSON. It
 * copies "override" only when that key exists; a null element gives the default message.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosSpatialAudioDolby
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ConfigureGaltetoHRTFOverrideDeserializer : JsonDeserializer<BosSpatialAudioDolby.ConfigureGaltetoHRTFOverride> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BosSpatialAudioDolby.ConfigureGaltetoHRTFOverride {
        val builder = BosSpatialAudioDolby.ConfigureGaltetoHRTFOverride.newBuilder()
        if (json == null) {
            return builder.build()
        }

        val obj = json.asJsonObject
        if (obj.has("override")) {
            // A string value is parsed, so only "true" in any case gives true.
            builder.override = obj.get("override").asBoolean
        }

        return builder.build()
    }
}
