/*
 * Maps the "mode" string of a JSON object to the LowLatencyMode enum and sets it on a
 * LowLatencyRequest.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosLowLatencyRpc.LowLatencyMode
import com.rentenia.sdk.android.protobuf.BosLowLatencyRpc.LowLatencyRequest
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class LowLatencyRequestDeserializer: JsonDeserializer<LowLatencyRequest> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LowLatencyRequest {

        var builder = LowLatencyRequest.newBuilder()

        json?.let {
            val jsonObject = json.asJsonObject
            // valueOf needs the exact, case-sensitive constant name and throws
            // IllegalArgumentException for any other string.
            if (jsonObject.has("mode")) builder.mode = LowLatencyMode.valueOf(jsonObject["mode"].asString)
        }

        return builder.build()
    }
}
