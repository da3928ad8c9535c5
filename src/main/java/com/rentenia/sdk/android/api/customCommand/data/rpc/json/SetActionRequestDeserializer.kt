/*
 * Rebuilds an action-button request from JSON. "config" and "ekg" are copied as strings.
 * "actionsList" is read as an array of plain strings, and each string becomes an Action message.
 * This is the shape that SetActionRequestSerializer writes.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosActionButtonRpc
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SetActionRequestDeserializer : JsonDeserializer<BosActionButtonRpc.SetActionRequest> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BosActionButtonRpc.SetActionRequest {
        val builder = BosActionButtonRpc.SetActionRequest.newBuilder()
        if (json == null) {
            return builder.build()
        }

        val obj = json.asJsonObject
        if (obj.has("config")) {
            builder.config = obj.get("config").asString
        }
        if (obj.has("ekg")) {
            builder.ekg = obj.get("ekg").asString
        }
        if (obj.has("actionsList")) {
            // getAsJsonArray throws ClassCastException if the value is not an array. Each element
            // must be a primitive, and each becomes an Action with only its action string set.
            obj.getAsJsonArray("actionsList").map {
                BosActionButtonRpc.Action.newBuilder()
                    .setAction(it.asString).build()
            }.let {
                // Appends every built Action at once, keeping the array order, so ["a","b"] gives
                // actions a then b.
                builder.addAllActions(it)
            }
        }

        return builder.build()
    }
}
