/*
 * Reads and writes StreamingPlaybackRequestBody as a JSON object with the keys playlistId and
 * currentTrackId. fromJson sends each key through an options table to a string delegate, and a bit
 * mask records whether currentTrackId was seen. That mask decides between the direct constructor
 * and a cached reflective one that fills in the default. toJson always writes both keys.
 */
package com.rentenia.feature.quaridex.data.network.streaming.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("LocalVariableName")
class StreamingPlaybackRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreamingPlaybackRequestBody>() {
    /**
     * playlistId is index 0 and currentTrackId is index 1, which matches the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playlistId", "currentTrackId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "playlistId"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "currentTrackId"
    )
    @Volatile
    private var constructorRef: Constructor<StreamingPlaybackRequestBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"StreamingPlaybackRequestBody"})"

    override fun fromJson(reader: JsonReader): StreamingPlaybackRequestBody {
        var playlistId: String? = null
        var currentTrackId: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here with unexpectedNull, and a missing key fails
                    // after the loop with missingProperty.
                    playlistId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("playlistId", "playlistId", reader)
                }
                1 -> {
                    currentTrackId = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (value 2) for currentTrackId even if the value read was null,
                    // so an explicit null counts as present.
                    mask = mask and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When the key is present, mask is -3 and the primary constructor is called without
        // defaults.
        if (mask == -3) {
            return StreamingPlaybackRequestBody(
                playlistId = playlistId ?: throw missingProperty("playlistId", "playlistId", reader),
                currentTrackId = currentTrackId
            )
        }
        // When the key is absent, mask stays -1, so the synthetic constructor sets currentTrackId
        // to its default. For example, {"playlistId":"p"} yields a null currentTrackId.
        val localConstructor = this.constructorRef ?:
        StreamingPlaybackRequestBody::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType!!,
            DefaultConstructorMarker::class.java
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            playlistId ?: throw missingProperty("playlistId", "playlistId", reader),
            currentTrackId, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, body: StreamingPlaybackRequestBody?) {
        // Null bodies are rejected, and wrapping the adapter with nullSafe is needed to write JSON
        // null.
        if (body === null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("playlistId")
        stringAdapter.toJson(writer, body.playlistId)
        writer.name("currentTrackId")
        nullableStringAdapter.toJson(writer, body.currentTrackId)
        writer.endObject()
    }
}
