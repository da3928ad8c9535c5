/*
 * Reads and writes StoryResponse as a JSON object with two required string keys. fromJson matches
 * keys by index, skips unknown ones, and rejects a null value as soon as it is read. It then
 * rejects a missing key once the object is closed. toJson writes both keys in a fixed order.
 */
package com.rentenia.sdk.store.domain.offering.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

class StoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StoryResponse>() {
    /**
     * Index 0 is thumbnailURI and index 1 is videoURI; the when branches below depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("thumbnailURI", "videoURI")
    private val stringAdapter: JsonAdapter<String>

    init {
        // One String adapter serves both fields, since both are plain non-null strings.
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "thumbnailUri")
    }

    override fun fromJson(reader: JsonReader): StoryResponse {
        reader.beginObject()
        var thumbnailUri: String? = null
        var videoUri: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skipping both name and value keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    thumbnailUri = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails immediately instead of waiting for the end of
                    // the object.
                    if (thumbnailUri == null) {
                        throw JsonReaderErrors.missingProperty("thumbnailUri", "thumbnailURI", reader)
                    }
                }

                1 -> {
                    videoUri = stringAdapter.fromJson(reader)
                    if (videoUri == null) {
                        throw JsonReaderErrors.missingProperty("videoUri", "videoURI", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and fails here; for example,
        // {"videoURI":"v"} throws on thumbnailUri.
        if (thumbnailUri == null) {
            throw JsonReaderErrors.unexpectedNull("thumbnailUri", "thumbnailURI", reader)
        }
        if (videoUri == null) {
            throw JsonReaderErrors.unexpectedNull("videoUri", "videoURI", reader)
        }
        return StoryResponse(thumbnailUri, videoUri)
    }

    override fun toJson(writer: JsonWriter, value_: StoryResponse?) {
        // Null input is refused; nullSafe() is needed to write null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("thumbnailURI")
        stringAdapter.toJson(writer, value_.thumbnailUri)
        writer.name("videoURI")
        stringAdapter.toJson(writer, value_.videoUri)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 35 is 21 prefix characters, plus 13 for the type name, plus 1.
        return buildString(35) { append("GeneratedJsonAdapter(").append("StoryResponse").append(')') }
    }
}
