/*
 * Converts the playback JSON object to and from StreamableTrackPlaybackResponse as a Moshi
 * JsonAdapter. fromJson reads each known field into a nullable local in whatever order the keys
 * arrive. It builds the response only after endObject, once both fields are confirmed present.
 * toJson writes both fields in a fixed order.
 */
package com.rentenia.feature.quaridex.data.network.streaming.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

class StreamableTrackPlaybackResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StreamableTrackPlaybackResponse>() {

    /**
     * selectName returns a name's index in this list, so 0 means type and 1 means streamingUrl;
     * reordering the list would mismatch the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "streamingUrl")

    /**
     * One String adapter is reused for both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): StreamableTrackPlaybackResponse {
        reader.beginObject()
        var type: String? = null
        var streamingUrl: String? = null

        while (reader.hasNext()) {
            // A JSON null for either field throws unexpectedNull at once; a key given twice keeps
            // its last value.
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw JsonReaderErrors.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    streamingUrl = stringAdapter.fromJson(reader)
                        ?: throw JsonReaderErrors.unexpectedNull("streamingUrl", "streamingUrl", reader)
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so it and its value must both be
                    // skipped for extra keys to be ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A field never seen is still null here and throws missingProperty, e.g. {"type":"x"}
        // fails on streamingUrl.
        return StreamableTrackPlaybackResponse(
            type ?: throw JsonReaderErrors.missingProperty("type", "type", reader),
            streamingUrl ?: throw JsonReaderErrors.missingProperty("streamingUrl", "streamingUrl", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: StreamableTrackPlaybackResponse?) {
        // Writing null throws rather than emitting JSON null; wrapping the adapter in nullSafe()
        // allows it.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("streamingUrl")
        stringAdapter.toJson(writer, value.streamingUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StreamableTrackPlaybackResponse)"
}
