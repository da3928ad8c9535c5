/*
 * Builds a PEQReadConfRequest that carries only an id, taken from the "id" key when that key is
 * present.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosHearing
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class PEQReadConfRequestDeserializer : JsonDeserializer<BosHearing.PEQReadConfRequest> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BosHearing.PEQReadConfRequest {

        val peqReadConfReq = BosHearing.PEQReadConfRequest.newBuilder()

        // A Kotlin null gives a request whose id is the builder default.
        if (json == null) {
            return peqReadConfReq.build()
        }

        val peqReadConfObject = json.asJsonObject

        if (peqReadConfObject.has("id")) {
            // asInt also accepts a numeric string, and any keys other than "id" are ignored.
            peqReadConfReq.id = peqReadConfObject.get("id").asInt
        }

        return peqReadConfReq.build()
    }
}
