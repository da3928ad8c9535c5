/*
 * Writes a feature info response as a flat JSON object with the feature's name, id, type constant
 * name, enabled flag and an "lid" string.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosFeatureRpc.GetInfoResponse
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class FeatureGetInfoResponseSerializer : JsonSerializer<GetInfoResponse> {
    override fun serialize(src: GetInfoResponse?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
            JsonObject().apply {
                addProperty("name", src?.name)
                addProperty("fid", src?.fid)
                addProperty("ftype", src?.ftype?.name)
                addProperty("enabled", src?.enabled)
                // The lid bytes are decoded as UTF-8 text, so bytes that are not valid UTF-8 come
                // out as replacement characters.
                addProperty("lid", src?.lid?.toStringUtf8())
            }
}
