/*
 * Serializes an action-button info response as its type's constant name plus an "infoList" array
 * built from each entry's value.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosActionButtonRpc
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class GetInfoResponseSerializer : JsonSerializer<BosActionButtonRpc.GetInfoResponse> {
    override fun serialize(src: BosActionButtonRpc.GetInfoResponse?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonObject().apply {
            addProperty("type", src?.type?.name)
            add("infoList", JsonArray().apply {
                // Entries are reduced to their value alone, kept in list order; a null source
                // gives an empty array.
                src?.infoList?.forEach { add(it.value) }
            })
        }
}
