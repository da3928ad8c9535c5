/*
 * Reads a voice-control Mode message from JSON, setting vad and gesture only for the keys that are
 * present, so {"vad": true} leaves gesture at its default.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosVoiceControlRpc
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ModeDeserializer : JsonDeserializer<BosVoiceControlRpc.Mode> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BosVoiceControlRpc.Mode {

        val mode = BosVoiceControlRpc.Mode.newBuilder()

        // A Kotlin null returns a default Mode without reading any JSON.
        if (json == null) {
            return mode.build()
        }

        val configureObject = json.asJsonObject

        if (configureObject.has("vad")) {
            // asBoolean also parses string values, so "true" sets true while a string such as
            // "yes" reads as false.
            mode.vad = configureObject.get("vad").asBoolean
        }

        if (configureObject.has("gesture")) {
            mode.gesture = configureObject.get("gesture").asBoolean
        }

        return mode.build()
    }
}
