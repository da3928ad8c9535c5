/*
 * Converts the data streamer's channel list into JSON, one object per channel carrying only its
 * name, inside a "channels" array.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.json

import com.rentenia.sdk.android.protobuf.BosDataStreamer.GetChannelsInfoResponse
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class GetChannelsInfoResponseSerializer : JsonSerializer<GetChannelsInfoResponse> {
    override fun serialize(src: GetChannelsInfoResponse?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
            JsonObject().apply {
                // Unlike the algorithms serializer, the "channels" key is written only when the
                // source is non-null, so a null source yields an empty object {} while an empty
                // list yields "channels": [].
                src?.channelsList?.let {
                    add("channels", JsonArray().apply {
                        it.map {
                            JsonObject().apply {
                                add("name", JsonPrimitive(it.name))
                            }
                        }.forEach { add(it) }
                    })
                }
            }
}
