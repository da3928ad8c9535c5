/*
 * Builds a HOPConfigure protobuf from JSON, reading the snake_case keys "prediction_enabled" and
 * "lookahead_ms" into the predictionEnabled and lookaheadMs fields; each key is optional and read
 * independently of the other.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosSpatialAudioDolby.HOPConfigure
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class HOPConfigureDeserializer : JsonDeserializer<HOPConfigure> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): HOPConfigure =
            HOPConfigure.newBuilder().apply {
                json?.asJsonObject?.run {
                    if (has("prediction_enabled")) {
                        predictionEnabled = get("prediction_enabled").asBoolean
                    }

                    if (has("lookahead_ms")) {
                        // asInt also accepts a numeric string such as "40", but text that is not
                        // an integer throws NumberFormatException.
                        lookaheadMs = get("lookahead_ms").asInt
                    }
                }
            }.build()
}
