/*
 * Converts the data streamer's algorithm list into a JSON object whose "algorithms" array holds
 * one object per algorithm with "name" and "options" strings.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosDataStreamer.GetAlgorithmsInfoResponse
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class GetAlgorithmsInfoResponseSerializer : JsonSerializer<GetAlgorithmsInfoResponse> {
    override fun serialize(src: GetAlgorithmsInfoResponse?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
            JsonObject().apply {
                // The array is always added, so a null source or an empty list gives "algorithms":
                // [] rather than a missing key; map builds every object first, then forEach
                // appends them in list order.
                add("algorithms", JsonArray().apply {
                    src?.algorithmsList?.map {
                        JsonObject().apply {
                            add("name", JsonPrimitive(it.algorithmName))
                            add("options", JsonPrimitive(it.algorithmOptions))
                        }
                    }?.forEach { add(it) }
                })
            }
}
