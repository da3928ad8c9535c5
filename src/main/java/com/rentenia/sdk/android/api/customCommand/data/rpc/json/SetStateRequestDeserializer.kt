/*
 * Builds a feature set-state request from JSON, copying "fid" as a string and "enable" as a
 * boolean. Absent keys leave the builder's defaults.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosFeatureRpc
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SetStateRequestDeserializer : JsonDeserializer<BosFeatureRpc.SetStateRequest> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BosFeatureRpc.SetStateRequest {
        val builder = BosFeatureRpc.SetStateRequest.newBuilder()
        if (json == null) {
            return builder.build()
        }

        val obj = json.asJsonObject
        if (obj.has("fid")) {
            builder.fid = obj.get("fid").asString
        }
        if (obj.has("enable")) {
            // Gson reads a string primitive with Boolean.parseBoolean. So "TRUE" gives true, while
            // "yes" or the number 1 gives false rather than throwing.
            builder.enable = obj.get("enable").asBoolean
        }
        return builder.build()
    }
}
