/*
 * Reads an HRTF override read request from JSON, where the only recognised key, "subscribe", maps
 * to the boolean subscribe flag.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosSpatialAudioDolby.GaltetoHRTFOverrideReadRequest
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class GaltetoHRTFOverrideReadRequestDeserializer : JsonDeserializer<GaltetoHRTFOverrideReadRequest> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): GaltetoHRTFOverrideReadRequest =
        GaltetoHRTFOverrideReadRequest.newBuilder().apply {
            json?.asJsonObject?.run {
                if (has("subscribe")){
                    // On a string primitive asBoolean parses the text, so "true" in any letter
                    // case gives true and any other text gives false rather than failing.
                    subscribe = get("subscribe").asBoolean
                }
            }
        }.build()
}
