/*
 * Reads and writes ConfigurationPromotionResponse as a JSON object with Moshi. Both strings go
 * through one shared String adapter. The promotions array goes through a list adapter that
 * delegates each element to Moshi's adapter for PromotionResponse. fromJson collects values into
 * nullable locals and skips unknown keys. It fails if any of the three keys is null or absent,
 * while toJson always writes all three.
 */
package com.rentenia.earbuds.data.configuration.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors
import com.squareup.moshi.Types as BatteryLevel

class ConfigurationPromotionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigurationPromotionResponse>() {
    /**
     * The positions here are the indices the when branches in fromJson match on: version 0,
     * webViewLink 1, promotions 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "version", "webViewLink",
        "promotions"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "version")
    /**
     * newParameterizedType builds the List<PromotionResponse> type so Moshi can resolve an adapter
     * for the elements; a bare List class would not carry the element type.
     */
    private val listOfPromotionResponseAdapter: JsonAdapter<List<PromotionResponse>> =
        moshi.adapter(BatteryLevel.newParameterizedType(List::class.java, PromotionResponse::class.java),
            emptySet(), "promotions")

    override fun fromJson(reader: JsonReader): ConfigurationPromotionResponse {
        reader.beginObject()
        var version: String? = null
        var webViewLink: String? = null
        var promotions: List<PromotionResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> version = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("version",
                    "version", reader)
                1 -> webViewLink =
                    stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("webViewLink",
                        "webViewLink", reader)
                // An empty array yields an empty list and is accepted; only a JSON null or an
                // absent key causes a failure.
                2 -> promotions =
                    listOfPromotionResponseAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull(
                        "promotions", "promotions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped together with their values, so extra fields sent
                    // with the configuration do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The null checks run in constructor order, so if both version and promotions are missing,
        // the error names version.
        return ConfigurationPromotionResponse(
            version = version ?: throw JsonReaderErrors.missingProperty("version", "version", reader),
            webViewLink = webViewLink ?: throw JsonReaderErrors.missingProperty("webViewLink", "webViewLink",
                reader),
            promotions = promotions ?: throw JsonReaderErrors.missingProperty("promotions", "promotions",
                reader)
        )
    }

    /**
     * Null is refused rather than being emitted as JSON null; the fields are written in
     * constructor order.
     */
    override fun toJson(writer: JsonWriter, value_: ConfigurationPromotionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("webViewLink")
        stringAdapter.toJson(writer, value_.webViewLink)
        writer.name("promotions")
        listOfPromotionResponseAdapter.toJson(writer, value_.promotions)
        writer.endObject()
    }

    /**
     * The capacity 52 is the length of the result: 21 characters of prefix, 30 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("ConfigurationPromotionResponse")
        append(')')
    }
}
