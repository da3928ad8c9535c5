/*
 * Converts a track JSON object to and from StreamableTrackResponse, following the same
 * read-then-check pattern as the playback adapter. fromJson reads the six fields in any order into
 * nullable locals. It hands the nested playback object to the adapter Moshi supplies for that
 * type. Only after endObject does it check that each field arrived. toJson writes the fields back
 * in the fixed order of the options list.
 */
package com.rentenia.feature.quaridex.data.network.streaming.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

class StreamableTrackResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StreamableTrackResponse>() {

    /**
     * Index order here drives the when branches: 0 id, 1 playback, 2 title, 3 artist, 4 duration,
     * 5 artworkUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "playback", "title", "artist", "duration", "artworkUrl"
    )

    /**
     * Shared by the four String fields: id, title, artist and artworkUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Obtained from Moshi rather than built directly, so nested parsing uses whatever adapter
     * Moshi resolves for StreamableTrackPlaybackResponse.
     */
    private val streamableTrackPlaybackResponseAdapter: JsonAdapter<StreamableTrackPlaybackResponse> =
        moshi.adapter(StreamableTrackPlaybackResponse::class.java, emptySet(), "playback")
    /**
     * Looked up for the primitive int type, matching the non-null Int duration property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "duration")

    override fun fromJson(reader: JsonReader): StreamableTrackResponse {
        reader.beginObject()
        var id: String? = null
        var playback: StreamableTrackPlaybackResponse? = null
        var title: String? = null
        var artist: String? = null
        var duration: Int? = null
        var artworkUrl: String? = null

        while (reader.hasNext()) {
            // Keys may come in any order; a JSON null for any known field throws unexpectedNull at
            // once, naming the field and the reader's path.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw JsonReaderErrors.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // The nested object is read to its end by its own adapter before the loop goes
                    // on, so a missing or null field inside it fails here.
                    playback = streamableTrackPlaybackResponseAdapter.fromJson(reader)
                        ?: throw JsonReaderErrors.unexpectedNull("playback", "playback", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw JsonReaderErrors.unexpectedNull("title", "title", reader)
                }
                3 -> {
                    artist = stringAdapter.fromJson(reader)
                        ?: throw JsonReaderErrors.unexpectedNull("artist", "artist", reader)
                }
                4 -> {
                    duration = intAdapter.fromJson(reader)
                        ?: throw JsonReaderErrors.unexpectedNull("duration", "duration", reader)
                }
                5 -> {
                    artworkUrl = stringAdapter.fromJson(reader)
                        ?: throw JsonReaderErrors.unexpectedNull("artworkUrl", "artworkUrl", reader)
                }
                -1 -> {
                    // A name not in options, e.g. a "genre" key, is consumed together with its
                    // value, so extra keys do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any field still null was absent from the object; the first missing one in this order is
        // reported, e.g. a body lacking both title and duration fails on title.
        return StreamableTrackResponse(
            id ?: throw JsonReaderErrors.missingProperty("id", "id", reader),
            playback ?: throw JsonReaderErrors.missingProperty("playback", "playback", reader),
            title ?: throw JsonReaderErrors.missingProperty("title", "title", reader),
            artist ?: throw JsonReaderErrors.missingProperty("artist", "artist", reader),
            duration ?: throw JsonReaderErrors.missingProperty("duration", "duration", reader),
            artworkUrl ?: throw JsonReaderErrors.missingProperty("artworkUrl", "artworkUrl", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: StreamableTrackResponse?) {
        // Writing null throws instead of producing JSON null; nullSafe() is the way to allow it.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written in the same order as options, with playback nested as an object through
        // its adapter.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("playback")
        streamableTrackPlaybackResponseAdapter.toJson(writer, value.playback)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("artist")
        stringAdapter.toJson(writer, value.artist)
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("artworkUrl")
        stringAdapter.toJson(writer, value.artworkUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StreamableTrackResponse)"
}
