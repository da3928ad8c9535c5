/*
 * Creates a BosVoiceControlRpc.StreamingStartRequest from JSON for Gson, setting only the
 * transport channel when a "channel" string is present.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosVoiceControlRpc
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class VCStreamingStartRequestDeserializer : JsonDeserializer<BosVoiceControlRpc.StreamingStartRequest> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?):
            BosVoiceControlRpc.StreamingStartRequest {
        val builder = BosVoiceControlRpc.StreamingStartRequest.newBuilder()
        if (json == null) return builder.build()

        val jsonObject = json.asJsonObject

        if (jsonObject.has("channel")) {
            // The text must equal a TransportChannel constant name exactly. An unknown value makes
            // valueOf throw IllegalArgumentException, which fails the parse instead of keeping the
            // default channel.
            builder.channel = BosVoiceControlRpc.StreamingStartRequest.TransportChannel.valueOf(
                    jsonObject.get("channel").asString)
        }

        return builder.build()
    }
}
