/*
 * Builds a crusher read request from JSON, copying only the optional "subscribe" flag onto a fresh
 * builder.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosCrusher
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CrusherReadRequestDeserializer : JsonDeserializer<BosCrusher.CrusherReadRequest> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BosCrusher.CrusherReadRequest {
        val builder = BosCrusher.CrusherReadRequest.newBuilder()
        // A null json leaves jsonObject null, so the has check below is false and an empty request
        // is returned. A non-object element throws in asJsonObject.
        val jsonObject = json?.asJsonObject

        if (jsonObject?.has(Constants.Bass.SUBSCRIBE) == true) {
            val jsonElement =
                jsonObject.get(Constants.Bass.SUBSCRIBE)
            // A JSON null value under the key throws here instead of being treated as false.
            builder.setSubscribe(jsonElement.asBoolean)
        }

        return builder.build()
    }

}
