/*
 * Reads and writes the JSON object for a shortcut group, the level above single actions. fromJson
 * gathers six keys in any order and requires each of them to be present and non-null. It hands the
 * actions array to a list adapter that parses every element on its own. toJson writes the same six
 * names in a fixed order, and the adapters are resolved from Moshi once per instance.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.shortcut

import com.rentenia.feature.rentanex.data.network.audioAppManifest.response.ui.AudioAppManifestUiIconResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors
import com.squareup.moshi.Types as ParameterizedTypes

class AudioAppManifestShortcutsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AudioAppManifestShortcutsResponse>() {
    /**
     * Positions 0 to 5 line up with the when branches in fromJson; reordering this list without
     * renumbering them would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "icon",
        "categories",
        "renderingType",
        "actions"
    )

    /**
     * This adapter is shared by id, title and renderingType; the "id" label only names the field
     * in Moshi's lookup errors.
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

    /**
     * List<String> has to be built as a parameterized type because List::class.java alone carries
     * no element type; an empty array parses to an empty list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            ParameterizedTypes.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "categories"
        )

    /**
     * Moshi resolves the element type to its generated adapter through the JsonAdapter naming
     * convention, so each element follows the action adapter's rules, and one bad element fails
     * the whole group.
     */
    private val listOfAudioAppManifestShortcutActionResponseAdapter:
            JsonAdapter<List<AudioAppManifestShortcutActionResponse>> =
        moshi.adapter(
            ParameterizedTypes.newParameterizedType(
                List::class.java,
                AudioAppManifestShortcutActionResponse::class.java
            ),
            emptySet(),
            "actions"
        )

    override fun fromJson(reader: JsonReader):
            AudioAppManifestShortcutsResponse {
        var id: String? = null
        var title: String? = null
        var icon: AudioAppManifestUiIconResponse? = null
        var categories: List<String>? = null
        var renderingType: String? = null
        var actions: List<AudioAppManifestShortcutActionResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the action adapter, this adapter has no nullable key: a JSON null for any
                // of the six keys throws immediately.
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

                // Categories are taken as plain strings with no check against a known set.
                3 -> categories = listOfStringAdapter.fromJson(reader)
                    ?: throw JsonReaderErrors.unexpectedNull(
                        "categories",
                        "categories",
                        reader
                    )

                4 -> renderingType = stringAdapter.fromJson(reader)
                    ?: throw JsonReaderErrors.unexpectedNull(
                        "renderingType",
                        "renderingType",
                        reader
                    )

                5 -> actions = listOfAudioAppManifestShortcutActionResponseAdapter.fromJson(reader)
                    ?: throw JsonReaderErrors.unexpectedNull(
                        "actions",
                        "actions",
                        reader
                    )

                -1 -> {
                    // selectName leaves an unrecognised name unread, so both skips are needed to
                    // reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: an object with every key but actions leaves actions null after the loop, so
        // missingProperty for "actions" is thrown here.
        return AudioAppManifestShortcutsResponse(
            id = id ?: throw JsonReaderErrors.missingProperty("id", "id", reader),
            title = title ?: throw JsonReaderErrors.missingProperty("title", "title", reader),
            icon = icon ?: throw JsonReaderErrors.missingProperty("icon", "icon", reader),
            categories = categories ?: throw JsonReaderErrors.missingProperty("categories", "categories", reader),
            renderingType = renderingType ?: throw JsonReaderErrors.missingProperty("renderingType", "renderingType", reader),
            actions = actions ?: throw JsonReaderErrors.missingProperty("actions", "actions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AudioAppManifestShortcutsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        // The output holds all six names in options order, with non-null values, so it carries
        // every key that fromJson requires.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("icon")
        audioAppManifestUiIconResponseAdapter.toJson(writer, value_.icon)
        writer.name("categories")
        listOfStringAdapter.toJson(writer, value_.categories)
        writer.name("renderingType")
        stringAdapter.toJson(writer, value_.renderingType)
        writer.name("actions")
        listOfAudioAppManifestShortcutActionResponseAdapter.toJson(writer, value_.actions)
        writer.endObject()
    }

    /**
     * Capacity 55 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 33 for
     * the class name and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(capacity = 55) {
        append("GeneratedJsonAdapter(")
        append("AudioAppManifestShortcutsResponse")
        append(')')
    }
}
