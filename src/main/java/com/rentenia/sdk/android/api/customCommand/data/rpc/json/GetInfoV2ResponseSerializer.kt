/*
 * Serializes the second version of the action-button info response as an object holding only an
 * "infoList" array.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosActionButtonRpc.GetInfoV2Response
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class GetInfoV2ResponseSerializer : JsonSerializer<GetInfoV2Response> {
    override fun serialize(src: GetInfoV2Response?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
            JsonObject().apply {
                add("infoList", JsonArray().apply {
                    // Each entry is handed back to the Gson context, so its JSON shape comes from
                    // whatever serializer that Gson instance has for the entry type rather than
                    // from this class.
                    src?.infoList?.forEach { add(context?.serialize(it)) }
                })
            }
}
