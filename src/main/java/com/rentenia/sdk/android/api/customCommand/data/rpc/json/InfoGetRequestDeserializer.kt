/*
 * Builds an InfoGetRequest whose only field, subscribe, comes from the JSON key of the same name
 * when that key is present.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosSpatialAudio.InfoGetRequest
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

internal class InfoGetRequestDeserializer : JsonDeserializer<InfoGetRequest> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): InfoGetRequest {
        val builder = InfoGetRequest.newBuilder()

        if (json != null) {
            val jsonObject = json.asJsonObject

            if (jsonObject.has("subscribe")) {
                // Gson's asBoolean also parses a string primitive, so "true" in quotes sets the
                // field, while any other string, such as "yes", gives false.
                builder.subscribe = jsonObject["subscribe"].asBoolean
            }
        }

        return builder.build()
    }
}
