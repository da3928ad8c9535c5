/*
 * Reads and writes the JSON object for one shortcut action, field by field. The adapters come from
 * Moshi once, at construction, and are reused on every call. fromJson takes the keys in any order
 * and collects each known value into a local. Only after endObject does it check that the four
 * required fields were seen, and then it builds the result. toJson always writes the five names in
 * a fixed order.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.shortcut

import com.rentenia.feature.rentanex.data.network.audioAppManifest.response.ui.AudioAppManifestUiIconResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

class AudioAppManifestShortcutActionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AudioAppManifestShortcutActionResponse>() {
    /**
     * The index order here is the contract for the when branches below: selectName returns 0 for
     * "id" through 4 for "data", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "icon",
        "type",
        "data"
    )

    /**
     * One String adapter serves id, title and type; the "id" argument only labels the lookup in
     * Moshi's error reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val audioAppManifestUiIconResponseAdapter: JsonAdapter<AudioAppManifestUiIconResponse> =
        moshi.adapter(
            AudioAppManifestUiIconResponse::class.java,
            emptySet(),
            "icon"
        )

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java,
        emptySet(),
        "data"
    )

    override fun fromJson(reader: JsonReader): AudioAppManifestShortcutActionResponse {
        var id: String? = null
        var title: String? = null
        var icon: AudioAppManifestUiIconResponse? = null
        var type: String? = null
        var data: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails at once, while an absent key is
                // caught only after the loop; a repeated key overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw JsonReaderErrors.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )

                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw JsonReaderErrors.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )

                2 -> icon = audioAppManifestUiIconResponseAdapter.fromJson(reader)
                    ?: throw JsonReaderErrors.unexpectedNull(
                        "icon",
                        "icon",
                        reader
                    )

                3 -> type = stringAdapter.fromJson(reader)
                    ?: throw JsonReaderErrors.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )

                // There is no null check here, so both "data": null and a missing data key leave
                // it null.
                4 -> data = nullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // A miss does not consume the name, so skipName and skipValue must both run to
                    // step past the unknown pair; extra keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: an object with id, title and icon but no type gets through the loop and throws
        // missingProperty for "type" here.
        return AudioAppManifestShortcutActionResponse(
            id = id ?: throw JsonReaderErrors.missingProperty("id", "id", reader),
            title = title ?: throw JsonReaderErrors.missingProperty("title", "title", reader),
            icon = icon ?: throw JsonReaderErrors.missingProperty("icon", "icon", reader),
            type = type ?: throw JsonReaderErrors.missingProperty("type", "type", reader),
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: AudioAppManifestShortcutActionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("icon")
        audioAppManifestUiIconResponseAdapter.toJson(writer, value_.icon)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        nullableAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * Capacity 60 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 38 for
     * the class name and 1 for the bracket.
     */
    override fun toString(): String = buildString(capacity = 60) {
        append("GeneratedJsonAdapter(")
        append("AudioAppManifestShortcutActionResponse")
        append(')')
    }
}
