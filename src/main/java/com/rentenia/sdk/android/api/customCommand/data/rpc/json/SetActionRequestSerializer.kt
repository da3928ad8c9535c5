/*
 * Writes an action-button request as JSON with "config", "ekg" and an "actionsList" array of
 * action strings. Each Action message is flattened to its string, the form
 * SetActionRequestDeserializer reads back.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosActionButtonRpc
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class SetActionRequestSerializer : JsonSerializer<BosActionButtonRpc.SetActionRequest> {

    override fun serialize(
        src: BosActionButtonRpc.SetActionRequest?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val obj = JsonObject()
        val config = src?.config
        // An empty or missing config is written as "left". Reading that output back therefore
        // gives "left", not an empty string.
        obj.addProperty("config", if (config.isNullOrEmpty()) "left" else config)
        obj.addProperty("ekg", src?.ekg)
        val actionsList = src?.actionsList
        // Serialize repeated field
        val jsonArray = JsonArray()
        if (!actionsList.isNullOrEmpty()) {
            // Only the action string of each Action is kept, so any other fields the message holds
            // are dropped from the JSON.
            for (item in actionsList) jsonArray.add(item.action)
        }
        obj.add("actionsList", jsonArray)

        return obj
    }
}
