/*
 * Reads and writes the single-key VAD assets object with Moshi's streaming API, using one String
 * adapter for model_path. fromJson skips every other key and throws if model_path is null or
 * absent, and toJson writes only that key.
 */
package com.rentenia.feature.rentanex.data.network.dranerix.response.vad

import com.squareup.moshi.internal.Util as JsonReaderErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DraneRixVadPackageAssetsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DraneRixVadPackageAssetsResponse>() {

    /**
     * Index 0 of this list is the only branch in fromJson besides -1 for unknown keys.
     */
    private val options = JsonReader.Options.of("model_path")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "modelUrl")

    override fun fromJson(reader: JsonReader): DraneRixVadPackageAssetsResponse {
        reader.beginObject()

        var modelUrl: String? = null

        // For {"model_path":"a","size":3}, size is skipped and modelUrl becomes "a". An object
        // with no model_path, such as {}, throws at the return below.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown key: skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    modelUrl = stringAdapter.fromJson(reader)
                        ?: throw JsonReaderErrors.unexpectedNull("modelUrl", "model_path", reader)
                }
            }
        }

        reader.endObject()
        return DraneRixVadPackageAssetsResponse(
            modelUrl = modelUrl ?: throw JsonReaderErrors.missingProperty("modelUrl", "model_path", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DraneRixVadPackageAssetsResponse?) {
        // Null input throws rather than writing JSON null; wrap this adapter in nullSafe() to
        // allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("model_path")
        stringAdapter.toJson(writer, value.modelUrl)
        writer.endObject()
    }

    /**
     * 54 is the exact length of the label, so the builder never has to grow.
     */
    override fun toString(): String =
        buildString(54) { append("GeneratedJsonAdapter(DraneRixVadPackageAssetsResponse)") }
}
