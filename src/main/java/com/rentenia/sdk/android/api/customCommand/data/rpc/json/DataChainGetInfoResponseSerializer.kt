/*
 * Turns a data-streamer info response into a JSON object whose "streams" array holds one object
 * with sid and state per stream, in list order.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosDataStreamer
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class DataChainGetInfoResponseSerializer : JsonSerializer<BosDataStreamer.GetInfoResponse> {

    override fun serialize(
        src: BosDataStreamer.GetInfoResponse?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {

        val jsonObject = JsonObject()

        val array = JsonArray()

        // A null src or an empty stream list skips the loop, but the empty array is still added
        // below, so "streams" is always present.
        if (!src?.streamsList.isNullOrEmpty()) {
            src
                ?.streamsList
                ?.forEach {

                    val streamObject = JsonObject()

                    streamObject.addProperty(Constants.SID, it?.sid)
                    // The state is written as its enum constant name, and a null state gives
                    // JsonNull.
                    streamObject.addProperty(Constants.STATE, it?.state?.name)

                    array.add(streamObject)

                }
        }

        jsonObject.add(Constants.STREAMS, array)

        return jsonObject
    }

}
