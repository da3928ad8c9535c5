/*
 * Reads and writes DraneRixTtsPackageParamsResponse as a JSON object with five keys. fromJson
 * walks the object once and routes each recognised key, by its index in options, to a Float or
 * Long adapter. Each value goes into a nullable local, and unrecognised keys are skipped. After
 * the object closes, any of speech_speed, sample_rate and speaker_id that never appeared raises
 * missingProperty, while noise_w and noise_scale may be absent or null. toJson writes the same
 * keys in the same order.
 */
package com.rentenia.feature.rentanex.data.network.dranerix.response.tts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

/**
 * Holds three adapters that are built once from the Moshi passed in and reused for every read and
 * write.
 */
public class DraneRixTtsPackageParamsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DraneRixTtsPackageParamsResponse>() {

    /**
     * The index order here must match the when branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "noise_w",
        "noise_scale",
        "speech_speed",
        "sample_rate",
        "speaker_id",
    )

    /**
     * Uses the boxed Float type, so the adapter accepts a JSON null for both noise values.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(),
        "noiseW"
    )

    /**
     * Uses the primitive float type for speech_speed, the only required float.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType!!,
        emptySet(),
        "speechSpeed"
    )

    /**
     * Shared by sample_rate and speaker_id. The field name only labels lookup errors and is not
     * tied to sampleRate.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "sampleRate"
    )

    override fun fromJson(reader: JsonReader): DraneRixTtsPackageParamsResponse {
        var noiseW: Float? = null
        var noiseScale: Float? = null
        var speechSpeed: Float? = null
        var sampleRate: Long? = null
        var speakerId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys overwrite earlier values, and a noise key that is never seen leaves
            // its local null.
            when (reader.selectName(options)) {
                0 -> {
                    noiseW = nullableFloatAdapter.fromJson(reader)
                }
                1 -> {
                    noiseScale = nullableFloatAdapter.fromJson(reader)
                }
                2 -> {
                    speechSpeed = floatAdapter.fromJson(reader)
                    if (speechSpeed == null) {
                        throw JsonReaderErrors.unexpectedNull("speechSpeed", "speech_speed", reader)
                    }
                }
                3 -> {
                    sampleRate = longAdapter.fromJson(reader)
                    if (sampleRate == null) {
                        throw JsonReaderErrors.unexpectedNull("sampleRate", "sample_rate", reader)
                    }
                }
                4 -> {
                    speakerId = longAdapter.fromJson(reader)
                    if (speakerId == null) {
                        throw JsonReaderErrors.unexpectedNull("speakerId", "speaker_id", reader)
                    }
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"speech_speed":1.0,"sample_rate":22050} passes the first two checks but ends
        // with speakerId still null, so missingProperty is thrown for speakerId and speaker_id.
        if (speechSpeed == null) {
            throw JsonReaderErrors.missingProperty("speechSpeed", "speech_speed", reader)
        }
        if (sampleRate == null) {
            throw JsonReaderErrors.missingProperty("sampleRate", "sample_rate", reader)
        }
        if (speakerId == null) {
            throw JsonReaderErrors.missingProperty("speakerId", "speaker_id", reader)
        }

        // The three required locals are smart-cast to non-null here, and the two noise values pass
        // on as read, possibly null.
        return DraneRixTtsPackageParamsResponse(
            noiseW = noiseW,
            noiseScale = noiseScale,
            speechSpeed = speechSpeed,
            sampleRate = sampleRate,
            speakerId = speakerId,
        )
    }

    override fun toJson(writer: JsonWriter, draneRixTtsPackageParamsResponse: DraneRixTtsPackageParamsResponse?) {
        if (draneRixTtsPackageParamsResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Key order matches options, and the writer's serializeNulls setting decides whether null
        // noise values are written.
        writer.beginObject()
        writer.name("noise_w")
        nullableFloatAdapter.toJson(writer, draneRixTtsPackageParamsResponse.noiseW)
        writer.name("noise_scale")
        nullableFloatAdapter.toJson(writer, draneRixTtsPackageParamsResponse.noiseScale)
        writer.name("speech_speed")
        floatAdapter.toJson(writer, draneRixTtsPackageParamsResponse.speechSpeed)
        writer.name("sample_rate")
        longAdapter.toJson(writer, draneRixTtsPackageParamsResponse.sampleRate)
        writer.name("speaker_id")
        longAdapter.toJson(writer, draneRixTtsPackageParamsResponse.speakerId)
        writer.endObject()
    }

    public override fun toString(): String =
        buildString(54) {
            append("GeneratedJsonAdapter").append('(').append("DraneRixTtsPackageParamsResponse").append(')')
        }
}
