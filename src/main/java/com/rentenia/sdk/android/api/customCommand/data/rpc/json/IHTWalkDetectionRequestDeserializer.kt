/*
 * Reads an optional boolean "subscribe" key into an IHTWalkDetectionRequest. If the key is missing
 * or the element is null, the built request keeps the builder's default.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosSpatialAudioDolby.IHTWalkDetectionRequest
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

internal class IHTWalkDetectionRequestDeserializer : JsonDeserializer<IHTWalkDetectionRequest> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?,
                             context: JsonDeserializationContext?): IHTWalkDetectionRequest {
        val builder = IHTWalkDetectionRequest.newBuilder()
        // Any element other than a JSON object throws here, while a null element goes straight to
        // build().
        val jsonObject= json?.asJsonObject
        if (jsonObject != null) {
            if (jsonObject.has("subscribe")) {
                builder.subscribe = jsonObject["subscribe"]!!.asBoolean
            }
        }
        return builder.build()
    }
}
