/*
 * Turns JSON into a BosTestDiagnostics.TaskInfoRequest for Gson by mapping an optional "gender"
 * string onto the BosGenderRpcTypes.Gender enum. TaskInfoRequestSerializer writes the same key
 * from the enum name, so the two round-trip.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosGenderRpcTypes
import com.rentenia.sdk.android.protobuf.BosTestDiagnostics
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class TaskInfoRequestDeserializer : JsonDeserializer<BosTestDiagnostics.TaskInfoRequest> {
    override fun deserialize(json: JsonElement?,
                             typeOfT: Type?,
                             context: JsonDeserializationContext?):
            BosTestDiagnostics.TaskInfoRequest {
        val builder = BosTestDiagnostics.TaskInfoRequest.newBuilder()
        // Null input gives an empty request with gender left unset.
        if (json == null) return builder.build()

        val jsonObject = json.asJsonObject

        if (jsonObject.has("gender")) {
            val gender = jsonObject.get("gender").asString
            // valueOf needs the exact constant name, such as the one name() produces in the
            // serializer. Any other text throws IllegalArgumentException.
            builder.gender = BosGenderRpcTypes.Gender.valueOf(gender)
        }

        return builder.build()
    }
}
