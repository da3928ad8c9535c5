/*
 * Reads and writes the five-field VAD params object with Moshi's streaming API. Three child
 * adapters cover the field types, and the Long one is shared by the sample rate and both duration
 * fields. fromJson collects values into nullable locals in any key order and skips unknown keys.
 * Only after the object closes does it check that all five arrived, and toJson writes them back in
 * the order of the options list.
 */
package com.rentenia.feature.rentanex.data.network.dranerix.response.vad

import com.squareup.moshi.internal.Util as JsonReaderErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DraneRixVadPackageParamsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DraneRixVadPackageParamsResponse>() {

    /**
     * selectName returns a key's position in this list, which is why the when branches are
     * numbered 0 to 4 in the same order. Reordering one without the other would put values into
     * the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "mode",
        "threshold",
        "sample_rate",
        "min_speech_duration_ms",
        "min_silence_duration_ms",
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "mode")
    private val floatAdapter = moshi.adapter<Float>(Float::class.java, emptySet(), "threshold")
    /**
     * The adapter is requested by type with no qualifier annotations, so this one Long adapter
     * serves sample_rate, min_speech_duration_ms and min_silence_duration_ms.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "sampleRate")

    override fun fromJson(reader: JsonReader): DraneRixVadPackageParamsResponse {
        reader.beginObject()

        var mode: String? = null
        var threshold: Float? = null
        var sampleRate: Long? = null
        var minSpeechDurationMs: Long? = null
        var minSilenceDurationMs: Long? = null

        while (reader.hasNext()) {
            // A key present with JSON null, such as "threshold": null, throws at once in its
            // branch, which passes the property and JSON key names. A repeated key simply keeps
            // its last value.
            when (reader.selectName(options)) {
                // Unknown key: skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    mode = stringAdapter.fromJson(reader)
                        ?: throw JsonReaderErrors.unexpectedNull("mode", "mode", reader)
                }

                1 -> {
                    threshold = floatAdapter.fromJson(reader)
                        ?: throw JsonReaderErrors.unexpectedNull("threshold", "threshold", reader)
                }

                2 -> {
                    sampleRate = longAdapter.fromJson(reader)
                        ?: throw JsonReaderErrors.unexpectedNull("sampleRate", "sample_rate", reader)
                }

                3 -> {
                    minSpeechDurationMs = longAdapter.fromJson(reader)
                        ?: throw JsonReaderErrors.unexpectedNull(
                            "minSpeechDurationMs",
                            "min_speech_duration_ms",
                            reader,
                        )
                }

                4 -> {
                    minSilenceDurationMs = longAdapter.fromJson(reader)
                        ?: throw JsonReaderErrors.unexpectedNull(
                            "minSilenceDurationMs",
                            "min_silence_duration_ms",
                            reader,
                        )
                }
            }
        }

        reader.endObject()
        // Checks run from top to bottom. For {"mode":"x","threshold":0.5}, the sample_rate check
        // throws first, even though both duration keys are missing too.
        return DraneRixVadPackageParamsResponse(
            mode = mode ?: throw JsonReaderErrors.missingProperty("mode", "mode", reader),
            threshold = threshold ?: throw JsonReaderErrors.missingProperty("threshold", "threshold", reader),
            sampleRate = sampleRate
                ?: throw JsonReaderErrors.missingProperty("sampleRate", "sample_rate", reader),
            minSpeechDurationMs =
                minSpeechDurationMs ?: throw JsonReaderErrors.missingProperty(
                    "minSpeechDurationMs",
                    "min_speech_duration_ms",
                    reader,
                ),
            minSilenceDurationMs =
                minSilenceDurationMs ?: throw JsonReaderErrors.missingProperty(
                    "minSilenceDurationMs",
                    "min_silence_duration_ms",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: DraneRixVadPackageParamsResponse?) {
        // Null input throws; to write JSON null, wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mode")
        stringAdapter.toJson(writer, value.mode)
        writer.name("threshold")
        floatAdapter.toJson(writer, value.threshold)
        writer.name("sample_rate")
        longAdapter.toJson(writer, value.sampleRate)
        writer.name("min_speech_duration_ms")
        longAdapter.toJson(writer, value.minSpeechDurationMs)
        writer.name("min_silence_duration_ms")
        longAdapter.toJson(writer, value.minSilenceDurationMs)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type. 54 is the label's exact length, so the builder
     * never has to grow.
     */
    override fun toString(): String =
        buildString(54) { append("GeneratedJsonAdapter(DraneRixVadPackageParamsResponse)") }
}
