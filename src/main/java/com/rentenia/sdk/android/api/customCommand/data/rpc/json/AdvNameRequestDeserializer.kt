/*
 * Gson deserializer that builds a BosBluetooth.AdvNameRequest from JSON. A null element gives the
 * default message, and the name is set only when its key is present.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosBluetooth
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class AdvNameRequestDeserializer : JsonDeserializer<BosBluetooth.AdvNameRequest> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BosBluetooth.AdvNameRequest {
        val builder = BosBluetooth.AdvNameRequest.newBuilder()
        if (json == null) {
            return builder.build()
        }

        // asJsonObject throws IllegalStateException if the element is not an object, such as a
        // bare string or array.
        val obj = json.asJsonObject
        if (obj.has("name")) {
            // A key whose value is JSON null still passes has(), and asString then throws.
            builder.name = obj.get("name").asString
        }

        return builder.build()
    }
}
