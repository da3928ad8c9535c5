/*
 * Reads and writes DraneRixTtsPackageResponse as a JSON object using Moshi's streaming reader and
 * writer. The constructor gets one child adapter per field type from the Moshi instance. fromJson
 * fills nullable locals key by key and skips unknown keys, then builds the response once the
 * object ends. A JSON null for any field, or any field never set, throws instead of giving a
 * partial object, and toJson writes the four keys in a fixed order.
 */
package com.rentenia.feature.rentanex.data.network.dranerix.response.tts

import com.squareup.moshi.internal.Util as JsonReaderErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DraneRixTtsPackageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DraneRixTtsPackageResponse>() {

    /**
     * selectName returns each name's position in this list, so branches 0 to 3 in fromJson must
     * stay in this same order.
     */
    private val options =
        JsonReader.Options.of("pack_bytesize", "assets", "params", "engine")

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "packBytesize")
    private val assetsAdapter =
        moshi.adapter<DraneRixTtsPackageAssetsResponse>(DraneRixTtsPackageAssetsResponse::class.java, emptySet(), "assets")
    private val paramsAdapter =
        moshi.adapter<DraneRixTtsPackageParamsResponse>(DraneRixTtsPackageParamsResponse::class.java, emptySet(), "params")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "engine")

    override fun fromJson(reader: JsonReader): DraneRixTtsPackageResponse {
        reader.beginObject()

        var packBytesize: Long? = null
        var assets: DraneRixTtsPackageAssetsResponse? = null
        var params: DraneRixTtsPackageParamsResponse? = null
        var engine: String? = null

        // Keys may come in any order, and a repeated key overwrites the earlier value: for
        // {"engine":"a","foo":1,"engine":"b"}, foo is skipped and engine ends as "b".
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown key: skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    packBytesize = longAdapter.fromJson(reader)
                        ?: throw JsonReaderErrors.unexpectedNull("packBytesize", "pack_bytesize", reader)
                }

                1 -> {
                    assets = assetsAdapter.fromJson(reader)
                        ?: throw JsonReaderErrors.unexpectedNull("assets", "assets", reader)
                }

                2 -> {
                    params = paramsAdapter.fromJson(reader)
                        ?: throw JsonReaderErrors.unexpectedNull("params", "params", reader)
                }

                3 -> {
                    engine = stringAdapter.fromJson(reader)
                        ?: throw JsonReaderErrors.unexpectedNull("engine", "engine", reader)
                }
            }
        }

        reader.endObject()
        // Missing keys are caught only here, after the whole object has been read. For
        // {"pack_bytesize":1024}, the assets check is the first to throw, naming assets.
        return DraneRixTtsPackageResponse(
            packBytesize = packBytesize
                ?: throw JsonReaderErrors.missingProperty("packBytesize", "pack_bytesize", reader),
            assets = assets ?: throw JsonReaderErrors.missingProperty("assets", "assets", reader),
            params = params ?: throw JsonReaderErrors.missingProperty("params", "params", reader),
            engine = engine ?: throw JsonReaderErrors.missingProperty("engine", "engine", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DraneRixTtsPackageResponse?) {
        // A null value cannot be written as an object, so callers who want JSON null must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pack_bytesize")
        longAdapter.toJson(writer, value.packBytesize)
        writer.name("assets")
        assetsAdapter.toJson(writer, value.assets)
        writer.name("params")
        paramsAdapter.toJson(writer, value.params)
        writer.name("engine")
        stringAdapter.toJson(writer, value.engine)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(DraneRixTtsPackageResponse)") }
}
