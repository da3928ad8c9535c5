/*
 * Builds a hearing ModeReadRequest from JSON, setting subscribe only when that key is present.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosHearing
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ModeReadRequestDeserializer : JsonDeserializer<BosHearing.ModeReadRequest> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BosHearing.ModeReadRequest {

        val modeReadReq = BosHearing.ModeReadRequest.newBuilder()

        if (json == null) {
            return modeReadReq.build()
        }

        // Non-object input makes asJsonObject throw; a Kotlin null has already been turned into a
        // default request above.
        val modeReadReqObject = json.asJsonObject

        if (modeReadReqObject.has("subscribe")) {
            // String values are parsed case-insensitively, so "TRUE" gives true and "1" gives
            // false.
            modeReadReq.subscribe = modeReadReqObject.get("subscribe").asBoolean
        }

        return modeReadReq.build()
    }
}
