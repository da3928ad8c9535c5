/*
 * Reads and writes DraneRixVadPackageResponse as a JSON object with four keys. fromJson walks the
 * object once, matches each key against options by index, and hands its value to the matching
 * delegate adapter. The delegates are looked up from the Moshi instance once, at construction, and
 * are reused for every call. All four values must be present and non-null, or parsing fails with a
 * Moshi data error naming both the Kotlin property and the JSON key. toJson writes the same four
 * keys in a fixed order through the same delegates.
 */
package com.rentenia.feature.rentanex.data.network.dranerix.response.vad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

internal class DraneRixVadPackageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DraneRixVadPackageResponse>() {
    /**
     * The key order here fixes the indexes selectName returns below: 0 is pack_bytesize, 1 is
     * assets, 2 is params and 3 is engine. Reordering one side without the other would swap
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "pack_bytesize",
            "assets",
            "params",
            "engine",
        )

    /**
     * The last argument to each lookup is the property name Moshi puts in its error messages.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "packBytesize",
        )

    private val draneRixVadPackageAssetsResponseAdapter: JsonAdapter<DraneRixVadPackageAssetsResponse> =
        moshi.adapter(
            DraneRixVadPackageAssetsResponse::class.java,
            emptySet(),
            "assets",
        )

    private val draneRixVadPackageParamsResponseAdapter: JsonAdapter<DraneRixVadPackageParamsResponse> =
        moshi.adapter(
            DraneRixVadPackageParamsResponse::class.java,
            emptySet(),
            "params",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "engine",
        )

    override fun fromJson(reader: JsonReader): DraneRixVadPackageResponse {
        // Nullable locals record which keys have been seen. If a key appears twice, the last value
        // wins.
        var packBytesize: Long? = null
        var assets: DraneRixVadPackageAssetsResponse? = null
        var params: DraneRixVadPackageParamsResponse? = null
        var engine: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    packBytesize =
                        longAdapter.fromJson(reader)
                            ?: throw JsonReaderErrors.unexpectedNull("packBytesize", "pack_bytesize", reader)
                }

                1 -> {
                    assets =
                        draneRixVadPackageAssetsResponseAdapter.fromJson(reader)
                            ?: throw JsonReaderErrors.unexpectedNull("assets", "assets", reader)
                }

                2 -> {
                    params =
                        draneRixVadPackageParamsResponseAdapter.fromJson(reader)
                            ?: throw JsonReaderErrors.unexpectedNull("params", "params", reader)
                }

                3 -> {
                    engine =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonReaderErrors.unexpectedNull("engine", "engine", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, nested objects included, are consumed, so
                    // the loop resumes at the next key. For example, an extra "version": {...}
                    // entry is dropped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after endObject, so an absent key is reported once the
        // whole object has been read.
        return DraneRixVadPackageResponse(
            packBytesize = packBytesize ?: throw JsonReaderErrors.missingProperty("packBytesize", "pack_bytesize", reader),
            assets = assets ?: throw JsonReaderErrors.missingProperty("assets", "assets", reader),
            params = params ?: throw JsonReaderErrors.missingProperty("params", "params", reader),
            engine = engine ?: throw JsonReaderErrors.missingProperty("engine", "engine", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DraneRixVadPackageResponse?,
    ) {
        // Only non-null values are accepted. Callers that need null output wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pack_bytesize")
        longAdapter.toJson(writer, value_.packBytesize)
        writer.name("assets")
        draneRixVadPackageAssetsResponseAdapter.toJson(writer, value_.assets)
        writer.name("params")
        draneRixVadPackageParamsResponseAdapter.toJson(writer, value_.params)
        writer.name("engine")
        stringAdapter.toJson(writer, value_.engine)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DraneRixVadPackageResponse)"
}
