/*
 * Reads a BosMimiRpc.UserIdRequest from JSON for Gson. It copies an optional "userId" string and
 * leaves the request at its defaults otherwise, including when the element is null.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosMimiRpc
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class UserIdRequestDeserializer : JsonDeserializer<BosMimiRpc.UserIdRequest> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?):
            BosMimiRpc.UserIdRequest {

        val builder = BosMimiRpc.UserIdRequest.newBuilder()
        if (json == null) return builder.build()

        val jsonObject = json.asJsonObject

        if (jsonObject.has("userId")) {
            // asString also accepts a JSON number or boolean and turns it into text, so {"userId":
            // 42} yields "42".
            builder.userId = jsonObject.get("userId").asString
        }

        return builder.build()
    }
}
