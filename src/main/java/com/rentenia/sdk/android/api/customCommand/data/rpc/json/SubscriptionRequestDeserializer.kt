/*
 * Builds a BosActionButtonRpc.SubscriptionRequest from JSON for Gson, setting only its mode when
 * the object carries a "mode" string.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosActionButtonRpc
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SubscriptionRequestDeserializer : JsonDeserializer<BosActionButtonRpc.SubscriptionRequest> {
    override fun deserialize(json: JsonElement?,
                             typeOfT: Type?,
                             context: JsonDeserializationContext?):
            BosActionButtonRpc.SubscriptionRequest {
        val builder = BosActionButtonRpc.SubscriptionRequest.newBuilder()
        if (json == null) return builder.build()

        val jsonObject = json.asJsonObject

        if (jsonObject.has("mode")) {
            val mode = jsonObject.get("mode").asString
            // The string must match an ObservationMode constant name exactly, case included.
            // Otherwise Enum.valueOf throws IllegalArgumentException, so a bad mode fails the
            // whole parse instead of keeping the default mode.
            builder.mode = BosActionButtonRpc.ObservationMode.valueOf(mode)
        }
        return builder.build()
    }
}
