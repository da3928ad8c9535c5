/*
 * Gson deserializer that builds a BosSpatialAudio.AudioSourceModeSetRequest from JSON. A null
 * element or a missing "mode" key leaves the mode at the builder default.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosSpatialAudio
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class AudioSourceModeSetRequestDeserializer : JsonDeserializer<BosSpatialAudio.AudioSourceModeSetRequest> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BosSpatialAudio.AudioSourceModeSetRequest {
        val builder = BosSpatialAudio.AudioSourceModeSetRequest.newBuilder()
        if (json == null) {
            return builder.build()
        }

        val obj = json.asJsonObject
        if (obj.has("mode")) {
            // valueOf needs the exact enum constant name, case included. A misspelled or
            // lower-cased name throws IllegalArgumentException instead of being skipped, so the
            // whole deserialization fails.
            builder.mode = BosSpatialAudio.AudioSourceMode.valueOf(obj.get("mode").asString)
        }

        return builder.build()
    }
}
