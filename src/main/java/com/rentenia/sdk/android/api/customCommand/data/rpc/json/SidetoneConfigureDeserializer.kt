/*
 * Builds a sidetone configuration from JSON, reading "volume" as an int and "enabled" as a
 * boolean. Any key that is absent keeps the builder's default.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosHearing
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SidetoneConfigureDeserializer : JsonDeserializer<BosHearing.SidetoneConfigure> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BosHearing.SidetoneConfigure {
        val builder = BosHearing.SidetoneConfigure.newBuilder()
        if (json == null) {
            return builder.build()
        }

        val obj = json.asJsonObject
        if (obj.has("volume")) {
            // The value 5 and the string "5" both give 5. A non-numeric string such as "loud"
            // throws NumberFormatException, and no range check is applied.
            builder.volume = obj.get("volume").asInt
        }
        if (obj.has("enabled")) {
            builder.enabled = obj.get("enabled").asBoolean
        }

        return builder.build()
    }
}
