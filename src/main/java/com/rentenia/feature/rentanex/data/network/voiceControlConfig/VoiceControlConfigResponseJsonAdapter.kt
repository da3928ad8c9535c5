/*
 * Reads and writes VoiceControlConfigResponse as a JSON object with one required key, wakeWords.
 * The list delegate is resolved once from Moshi for the parameterized type List<WakeWordResponse>,
 * so each element is parsed by whatever adapter Moshi holds for WakeWordResponse. Unknown keys are
 * skipped, a null list raises unexpectedNull, and an absent key raises missingProperty.
 */
package com.rentenia.feature.rentanex.data.network.voiceControlConfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonReaderErrors

internal class VoiceControlConfigResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VoiceControlConfigResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "wakeWords",
        )

    /**
     * A parameterized type is needed because List::class.java alone would lose the element type.
     */
    private val listOfWakeWordResponseAdapter: JsonAdapter<List<WakeWordResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WakeWordResponse::class.java,
            ),
            emptySet(),
            "wakeWords",
        )

    override fun fromJson(reader: JsonReader): VoiceControlConfigResponse {
        var wakeWords: List<WakeWordResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the only match options can produce. An empty array is accepted and
                // yields an empty list.
                0 ->
                    wakeWords =
                        listOfWakeWordResponseAdapter.fromJson(reader)
                            ?: throw JsonReaderErrors.unexpectedNull("wakeWords", "wakeWords", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VoiceControlConfigResponse(
            wakeWords = wakeWords ?: throw JsonReaderErrors.missingProperty("wakeWords", "wakeWords", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: VoiceControlConfigResponse?,
    ) {
        // Null values are refused here; wrap this adapter with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wakeWords")
        listOfWakeWordResponseAdapter.toJson(writer, value_.wakeWords)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VoiceControlConfigResponse)"
}
