/*
 * Moshi adapter for VoiceLanguageResponse. fromJson collects code and label by their index in
 * options and skips other names. It throws if either value is null in the JSON or still missing
 * when the object ends. toJson writes both fields in a fixed order.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.audio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class VoiceLanguageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VoiceLanguageResponse>() {
    /**
     * Index 0 is code and 1 is label, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "label")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): VoiceLanguageResponse {
        var code: String? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra keys in the
                    // response do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    code =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("code", "code", reader)

                1 ->
                    label =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("label", "label", reader)
            }
        }
        reader.endObject()
        // Neither property has a default, so a missing key throws here instead of going through a
        // reflective defaults constructor.
        return VoiceLanguageResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: VoiceLanguageResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter").append('(').append("VoiceLanguageResponse").append(')') }
}
