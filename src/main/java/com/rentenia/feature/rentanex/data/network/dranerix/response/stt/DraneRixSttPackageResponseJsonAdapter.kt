/*
 * Reads and writes DraneRixSttPackageResponse as a JSON object with the keys "pack_bytesize",
 * "assets", "params" and "engine". Each value goes through an adapter that the constructor looks
 * up once from the given Moshi. fromJson gathers values into nullable locals while walking the
 * object, so the keys may come in any order, a repeated key keeps its last value and unknown keys
 * are skipped. A JSON null fails at its own key, while a missing key fails only after endObject.
 */
package com.rentenia.feature.rentanex.data.network.dranerix.response.stt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors
import java.io.IOException

class DraneRixSttPackageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DraneRixSttPackageResponse>() {
    /**
     * Positions 0 to 3 are the indices selectName returns, and they must match the when branches
     * in fromJson. Reordering one without the other assigns values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("pack_bytesize", "assets", "params", "engine")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "packBytesize")

    private val draneRixSttPackageAssetsResponseAdapter:
            JsonAdapter<DraneRixSttPackageAssetsResponse> = moshi.adapter(
            DraneRixSttPackageAssetsResponse::class.java, emptySet(), "assets")

    private val draneRixSttPackageParamsResponseAdapter:
            JsonAdapter<DraneRixSttPackageParamsResponse> = moshi.adapter(
            DraneRixSttPackageParamsResponse::class.java, emptySet(), "params")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "engine")

    override fun toString(): String = "GeneratedJsonAdapter(DraneRixSttPackageResponse)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DraneRixSttPackageResponse {
        var packBytesize: Long? = null
        var assets: DraneRixSttPackageAssetsResponse? = null
        var params: DraneRixSttPackageParamsResponse? = null
        var engine: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the four keys throws unexpectedNull naming both the
                // Kotlin property and the JSON key, for example "pack_bytesize": null.
                0 -> packBytesize = longAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull(
                    "packBytesize",
                    "pack_bytesize", reader)

                1 -> assets = draneRixSttPackageAssetsResponseAdapter.fromJson(reader)
                        ?: throw JsonReaderErrors.unexpectedNull(
                    "assets", "assets", reader)

                2 -> params = draneRixSttPackageParamsResponseAdapter.fromJson(reader)
                        ?: throw JsonReaderErrors.unexpectedNull(
                            "params", "params", reader)

                3 -> engine = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("engine",
                        "engine", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in field order. If both "assets" and "engine" are absent, the
        // error names "assets".
        return DraneRixSttPackageResponse(
            packBytesize = packBytesize ?: throw JsonReaderErrors.missingProperty("packBytesize",
                    "pack_bytesize", reader),
            assets = assets ?: throw JsonReaderErrors.missingProperty("assets", "assets", reader),
            params = params ?: throw JsonReaderErrors.missingProperty("params", "params", reader),
            engine = engine ?: throw JsonReaderErrors.missingProperty("engine", "engine", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: DraneRixSttPackageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and each value goes through the same
        // adapter used to read it.
        writer.beginObject()
        writer.name("pack_bytesize")
        longAdapter.toJson(writer, value_.packBytesize)
        writer.name("assets")
        draneRixSttPackageAssetsResponseAdapter.toJson(writer, value_.assets)
        writer.name("params")
        draneRixSttPackageParamsResponseAdapter.toJson(writer, value_.params)
        writer.name("engine")
        stringAdapter.toJson(writer, value_.engine)
        writer.endObject()
    }
}
