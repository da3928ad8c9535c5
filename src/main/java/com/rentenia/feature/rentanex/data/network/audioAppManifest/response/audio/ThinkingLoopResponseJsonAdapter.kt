/*
 * Reads and writes ThinkingLoopResponse with Moshi. Both fields are nullable and have no defaults,
 * so fromJson needs no bit mask or reflective constructor. Whatever the loop collected, null
 * included, goes straight to the primary constructor.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.audio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ThinkingLoopResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ThinkingLoopResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("url", "volumePercent"))

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null yields null instead of
     * failing as the primitive int adapter would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "volumePercent")

    override fun fromJson(reader: JsonReader): ThinkingLoopResponse {
        var url: String? = null
        var volumePercent: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key and an explicit null both leave the field null. If a key repeats,
                // the last value wins.
                0 -> url = nullableStringAdapter.fromJson(reader)
                1 -> volumePercent = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ThinkingLoopResponse(
            url = url,
            volumePercent = volumePercent,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ThinkingLoopResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        // Null fields are passed to the writer as JSON null, and whether the name is kept depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("volumePercent")
        nullableIntAdapter.toJson(writer, value_.volumePercent)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(ThinkingLoopResponse)") }
}
