/*
 * Converts PaywallPreviewResponse to and from JSON with Moshi. It reads keys audioURI and imageURI
 * into audioUrl and imageUrl. Both fields are required, and unknown keys are skipped. toJson
 * writes audioURI first and then imageURI.
 */
package com.rentenia.sdk.store.domain.paywalliap.api.paywall.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PaywallPreviewResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaywallPreviewResponse>() {

    private val options = JsonReader.Options.of(
        "audioURI",
        "imageURI",
    )

    /**
     * This one adapter serves both fields, although its lookup name is "audioUrl"; that name is
     * only passed to Moshi during lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "audioUrl",
    )

    override fun fromJson(reader: JsonReader): PaywallPreviewResponse {
        var audioUrl: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null in either field fails at once with unexpectedNull.
                0 -> audioUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("audioUrl", "audioURI", reader)

                1 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imageUrl", "imageURI", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is detected only after the whole object has been read. For example,
        // {"audioURI":"a"} throws missingProperty for imageUrl.
        return PaywallPreviewResponse(
            audioUrl = audioUrl ?: throw Util.missingProperty("audioUrl", "audioURI", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageURI", reader),
        )
    }

    /**
     * Throws on a null value unless wrapped with nullSafe(); a non-null value always produces both
     * keys.
     */
    override fun toJson(writer: JsonWriter, value_: PaywallPreviewResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("audioURI")
        stringAdapter.toJson(writer, value_.audioUrl)
        writer.name("imageURI")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }

    /**
     * Capacity 44 equals 21 characters of prefix, 22 of class name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("PaywallPreviewResponse")
        append(')')
    }
}
