/*
 * Builds a sidetone read request from JSON, copying only the "subscribe" flag. A null element or a
 * missing key leaves the builder's default.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosHearing
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SidetoneReadRequestDeserializer : JsonDeserializer<BosHearing.SidetoneReadRequest> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BosHearing.SidetoneReadRequest {
        val builder = BosHearing.SidetoneReadRequest.newBuilder()
        if (json == null) {
            return builder.build()
        }

        val obj = json.asJsonObject
        if (obj.has("subscribe")) {
            // A string value is parsed leniently, so "true" in any case gives true and any other
            // text gives false.
            builder.subscribe = obj.get("subscribe").asBoolean
        }

        return builder.build()
    }
}
