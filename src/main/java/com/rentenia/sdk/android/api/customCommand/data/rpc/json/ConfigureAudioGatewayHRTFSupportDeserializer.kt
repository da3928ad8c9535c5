/*
 * Gson deserializer that builds a BosSpatialAudioDolby.ConfigureAudioGatewayHRTFSupport from JSON.
 * It copies "supported" only when that key exists; a null element gives the default message.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosSpatialAudioDolby
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ConfigureAudioGatewayHRTFSupportDeserializer : JsonDeserializer<BosSpatialAudioDolby.ConfigureAudioGatewayHRTFSupport> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BosSpatialAudioDolby.ConfigureAudioGatewayHRTFSupport {
        val builder = BosSpatialAudioDolby.ConfigureAudioGatewayHRTFSupport.newBuilder()
        if (json == null) {
            return builder.build()
        }

        val obj = json.asJsonObject
        if (obj.has("supported")) {
            // A string value is parsed, so only "true" in any case gives true.
            builder.supported = obj.get("supported").asBoolean
        }

        return builder.build()
    }
}
