/*
 * Converts a JSON object into a BosDataStreamer.StreamingStopRequest for Gson. It copies only an
 * optional integer "sid" and leaves every other field at its protobuf default.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosDataStreamer
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class StreamingStopRequestDeserializer : JsonDeserializer<BosDataStreamer.StreamingStopRequest> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?):
            BosDataStreamer.StreamingStopRequest {

        val builder = BosDataStreamer.StreamingStopRequest.getDefaultInstance().toBuilder()
        // A null element returns the default request instead of failing; a value that is not a
        // JSON object makes asJsonObject throw.
        if (json == null) return builder.build()

        val jsonObject = json.asJsonObject

        if (jsonObject.has("sid")) {
            // A "sid" key holding JSON null still passes has(), and asInt then throws.
            builder.sid = jsonObject.get("sid").asInt
        }

        return builder.build()
    }
}
