/*
 * Converts FotaInfoResponse to and from a JSON object with two string fields, version and
 * packageUrl. fromJson reads names in any order against a fixed options table and skips unknown
 * ones. It rejects an explicit null at once and a missing field after the object ends. toJson
 * writes both fields in a fixed order and refuses a null value.
 */
package com.rentenia.earbuds.data.fota.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

internal class FotaInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FotaInfoResponse>() {

    /**
     * The position of each name here is the index selectName returns, so reordering it means
     * reordering the when branches too.
     */
    private val options = JsonReader.Options.of("version", "packageUrl")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "version")

    override fun fromJson(reader: JsonReader): FotaInfoResponse {
        reader.beginObject()
        var version: String? = null
        var packageUrl: String? = null
        while (reader.hasNext()) {
            // Unknown names give -1, so their name and value are skipped; an extra "size" key, for
            // example, is ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> version = stringAdapter.fromJson(reader)
                    ?: throw JsonReaderErrors.unexpectedNull("version", "version", reader)

                1 -> packageUrl = stringAdapter.fromJson(reader)
                    ?: throw JsonReaderErrors.unexpectedNull("packageUrl", "packageUrl", reader)

            }
        }
        reader.endObject()
        // A field still null here was never present, so construction fails and names the missing
        // property.
        return FotaInfoResponse(
            version = version ?: throw JsonReaderErrors.missingProperty("version", "version", reader),
            packageUrl = packageUrl ?: throw JsonReaderErrors.missingProperty("packageUrl", "packageUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FotaInfoResponse?) {
        if (value_ == null) {
            // Only non-null values are written; callers needing null output must wrap the adapter
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("packageUrl")
        stringAdapter.toJson(writer, value_.packageUrl)
        writer.endObject()
    }

    /**
     * The capacity only presizes the builder: 21 characters of prefix, 16 of class name and 1
     * bracket make exactly 38.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("FotaInfoResponse")
        append(')')
    }
}
