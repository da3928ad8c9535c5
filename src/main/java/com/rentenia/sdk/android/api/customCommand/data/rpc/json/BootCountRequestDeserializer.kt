/*
 * Gson deserializer that builds a BosTestDiagnostics.BootCountRequest from JSON. The "gender" and
 * "reset" keys are each optional. An absent key leaves the builder default, and a null element
 * yields the empty message.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosGenderRpcTypes
import com.rentenia.sdk.android.protobuf.BosTestDiagnostics
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BootCountRequestDeserializer : JsonDeserializer<BosTestDiagnostics.BootCountRequest> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BosTestDiagnostics.BootCountRequest {
        val builder = BosTestDiagnostics.BootCountRequest.newBuilder()
        if (json == null) {
            return builder.build()
        }

        val obj = json.asJsonObject
        if (obj.has("gender")) {
            // The name must match a BosGenderRpcTypes.Gender constant exactly; any other text
            // throws IllegalArgumentException.
            builder.gender = BosGenderRpcTypes.Gender.valueOf(obj.get("gender").asString)
        }
        if (obj.has("reset")) {
            // Gson parses a string value here, so "true" in any case gives true and any other text
            // gives false, without an error.
            builder.reset = obj.get("reset").asBoolean
        }

        return builder.build()
    }
}
