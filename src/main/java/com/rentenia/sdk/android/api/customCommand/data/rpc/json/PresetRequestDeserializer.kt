/*
 * Builds a preset request by handing the nested "preset" object back to Gson's context. Gson then
 * uses whatever adapter is registered for the preset type. A null element or a missing key gives a
 * request with no preset.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosMimiRpc
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class PresetRequestDeserializer : JsonDeserializer<BosMimiRpc.PresetRequest> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BosMimiRpc.PresetRequest {
        val builder = BosMimiRpc.PresetRequest.newBuilder()
        if (json == null) {
            return builder.build()
        }

        val obj = json.asJsonObject

        // Without a context the nested preset cannot be decoded, so the request is returned with
        // the preset left unset rather than throwing.
        if (obj.has("preset") && context != null) {
            val preset =
                context.deserialize<BosMimiRpc.Preset>(
                    obj.get("preset"),
                    BosMimiRpc.Preset::class.java
                )
            // A JSON null under "preset" can come back as null, and protobuf builder setters
            // reject null, so the field is skipped instead.
            if (preset != null) {
                builder.preset = preset
            }
        }

        return builder.build()
    }
}
