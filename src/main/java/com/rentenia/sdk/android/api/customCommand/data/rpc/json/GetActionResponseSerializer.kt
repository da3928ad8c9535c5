/*
 * Serializes an action-button get-action response into JSON, mirroring the request's ekg, config
 * and mapper keys and adding an "actionsList" array.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosActionButtonRpc
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class GetActionResponseSerializer : JsonSerializer<BosActionButtonRpc.GetActionResponse> {
    override fun serialize(src: BosActionButtonRpc.GetActionResponse?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonObject().apply {
            addProperty("ekg", src?.ekg)
            addProperty("config", src?.config)
            addProperty("mapper", src?.mapper?.name)

            // Each entry contributes only its action value, so the array holds plain values rather
            // than objects; a null source still produces an empty array.
            add("actionsList", JsonArray().apply {
                src?.actionsList?.forEach {
                    add(it.action)
                }
            })
        }
}
