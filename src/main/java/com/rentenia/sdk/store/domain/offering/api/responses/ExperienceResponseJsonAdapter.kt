/*
 * Converts between a JSON object and ExperienceResponse. fromJson reads the four keys in any order
 * into nullable locals and skips unknown keys. It builds the response only when every key was
 * present with a non-null value. toJson writes the same four keys back in a fixed order. The
 * property experienceId is carried under the JSON key "featureId", so both directions use that key
 * and the error messages name both.
 */
package com.rentenia.sdk.store.domain.offering.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

internal class ExperienceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExperienceResponse>() {
    /**
     * The position of each name here selects the when branch in fromJson: 0 is "featureId", 1
     * "title", 2 "description", 3 "assets". Reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("featureId", "title",
            "description", "assets")

    /**
     * This one String adapter serves experienceId, title and description alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "experienceId")

    private val assetsResponseAdapter: JsonAdapter<AssetsResponse> =
            moshi.adapter(AssetsResponse::class.java, emptySet(), "assets")

    override fun fromJson(reader: JsonReader): ExperienceResponse {
        var experienceId: String? = null
        var title: String? = null
        var description: String? = null
        var assets: AssetsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null under a known key fails at once with unexpectedNull, naming the
                    // property and its JSON key. A repeated key simply overwrites the earlier
                    // value.
                    experienceId = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("experienceId", "featureId", reader)
                }

                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("title", "title", reader)
                }

                2 -> {
                    description = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("description", "description", reader)
                }

                3 -> {
                    assets = assetsResponseAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("assets", "assets", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that was never seen leaves its local null and ends in missingProperty, so
        // {"featureId":"a","title":"b","description":"c"} fails on assets.
        return ExperienceResponse(
                experienceId = experienceId ?: throw JsonReaderErrors.missingProperty("experienceId", "featureId", reader),
                title = title ?: throw JsonReaderErrors.missingProperty("title", "title", reader),
                description = description ?: throw JsonReaderErrors.missingProperty("description", "description", reader),
                assets = assets ?: throw JsonReaderErrors.missingProperty("assets", "assets", reader)
        )
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ExperienceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("featureId")
        stringAdapter.toJson(writer, value_.experienceId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("assets")
        assetsResponseAdapter.toJson(writer, value_.assets)
        writer.endObject()
    }

    /**
     * The capacity 40 is exactly the length of "GeneratedJsonAdapter(ExperienceResponse)": 20 + 1
     * + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ExperienceResponse")
        append(')')
    }
}
