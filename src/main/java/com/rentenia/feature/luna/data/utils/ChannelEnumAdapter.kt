/*
 * Converts CloudMessageChannel to and from its JSON string for Moshi, looking names up in the
 * enum's wire-name map and falling back to UNKNOWN.
 */
package com.rentenia.feature.luna.data.utils

import com.rentenia.feature.luna.domain.dto.CloudMessageChannel
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class ChannelEnumAdapter : JsonAdapter<CloudMessageChannel>() {
    @FromJson
    override fun fromJson(reader: JsonReader): CloudMessageChannel {
        // A JSON null must be consumed before returning, or the reader would stay on that token.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            return CloudMessageChannel.UNKNOWN
        }

        val channelName = reader.nextString()!!

        // Matching is case-sensitive, so "fn" gives FUNCTION but "FN" gives UNKNOWN.
        return CloudMessageChannel.map[channelName] ?: CloudMessageChannel.UNKNOWN
    }

    @ToJson
    override fun toJson(writer: JsonWriter, channel: CloudMessageChannel?) {
        // A null channel writes the same string UNKNOWN writes, never JSON null.
        writer.value(channel?.channel ?: "")
    }
}
