/*
 * Builds a PEQReadStateRequest from JSON, with subscribe as the only field it reads.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosHearing
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class PEQReadStateRequestDeserializer : JsonDeserializer<BosHearing.PEQReadStateRequest> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BosHearing.PEQReadStateRequest {

        val peqReadStateReq = BosHearing.PEQReadStateRequest.newBuilder()

        // A Kotlin null returns a request with subscribe left at its default.
        if (json == null) {
            return peqReadStateReq.build()
        }

        val peqReadStateObject = json.asJsonObject

        if (peqReadStateObject.has("subscribe")) {
            // asBoolean parses string values case-insensitively, so "True" gives true and any
            // other string gives false.
            peqReadStateReq.subscribe = peqReadStateObject.get("subscribe").asBoolean
        }

        return peqReadStateReq.build()
    }
}
