/*
 * Builds a crusher request from JSON, reading an optional "state" name and an optional integer
 * "level". Absent keys leave the builder's defaults.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.protobuf.BosCrusher
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CrusherRequestDeserializer : JsonDeserializer<BosCrusher.CrusherRequest> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BosCrusher.CrusherRequest {
        val builder = BosCrusher.CrusherRequest.newBuilder()
        // A null element yields an empty request instead of failing in asJsonObject.
        if (json == null) return builder.build()
        val jsonState = json.asJsonObject

        if (jsonState.has(Constants.Bass.STATE)) {
            val state = jsonState
                .get(Constants.Bass.STATE)
                .asString
            // The string must exactly match a State constant name, because valueOf throws
            // IllegalArgumentException otherwise. That constant's isOn flag becomes isActive.
            builder.setIsActive(State.valueOf(state).isOn)
        }

        if (jsonState.has(Constants.Bass.LEVEL)) {
            val state = jsonState
                .get(Constants.Bass.LEVEL)
                .asInt
            // The "level" value sets the protobuf intensity field.
            builder.setIntensity(state)
        }

        return builder.build()
    }

}
