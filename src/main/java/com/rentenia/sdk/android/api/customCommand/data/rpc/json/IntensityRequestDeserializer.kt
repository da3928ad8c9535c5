/*
 * Deserializes a JSON object into a BosMimiRpc IntensityRequest, copying the integer "intensity"
 * key when it exists and otherwise leaving the builder default.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosMimiRpc
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class IntensityRequestDeserializer: JsonDeserializer<BosMimiRpc.IntensityRequest> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BosMimiRpc.IntensityRequest {
        var builder = BosMimiRpc.IntensityRequest.newBuilder()

        json?.let {

            val jsonObject = json.asJsonObject

            if (jsonObject.has("intensity")) {
                // asInt also parses a numeric string, so "40" and 40 both set 40, and a
                // non-numeric string throws NumberFormatException.
                builder.intensity = jsonObject["intensity"].asInt
            }
        }

        return builder.build()
    }

}
