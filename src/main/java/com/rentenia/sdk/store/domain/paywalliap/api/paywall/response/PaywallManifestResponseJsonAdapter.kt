/*
 * Converts PaywallManifestResponse to and from a two-key JSON object with Moshi. Both fields are
 * required, and one String adapter serves them both. fromJson fills nullable locals, skips unknown
 * keys, and builds the object only after the closing brace. toJson writes description and then
 * iconURI.
 */
package com.rentenia.sdk.store.domain.paywalliap.api.paywall.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PaywallManifestResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaywallManifestResponse>() {

    /**
     * selectName returns 0 for description, 1 for iconURI and -1 for anything else.
     */
    private val options = JsonReader.Options.of(
        "description",
        "iconURI",
    )

    /**
     * The same String adapter reads both fields; the "description" argument is only the field name
     * given to Moshi during lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description",
    )

    override fun fromJson(reader: JsonReader): PaywallManifestResponse {
        var description: String? = null
        var iconUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here with unexpectedNull. An absent key is reported later by
                // missingProperty.
                0 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)

                1 -> iconUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("iconUrl", "iconURI", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value of an unknown key lets extra fields from the server
                    // pass without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values must have been seen by now; each error names the Kotlin property and its
        // JSON key.
        return PaywallManifestResponse(
            description = description ?: throw Util.missingProperty(
                "description",
                "description",
                reader,
            ),
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconURI", reader),
        )
    }

    /**
     * Throws on a null value unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PaywallManifestResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("iconURI")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.endObject()
    }

    /**
     * Capacity 45 equals 21 characters of prefix, 23 of class name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("PaywallManifestResponse")
        append(')')
    }
}
