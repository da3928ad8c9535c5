/*
 * Reads and writes QuariDexManifestShortcutsResponse as a JSON object through Moshi. The
 * constructor builds child adapters once, and both directions reuse them. fromJson walks the keys
 * a single time and matches each against the options table. Unknown keys are skipped, and each of
 * the five fields must be present and non-null, or reading fails with an exception. toJson writes
 * the same five keys in a fixed order.
 */
package com.rentenia.feature.quaridex.data.network.playkitmanifest.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors
import com.squareup.moshi.Types as TypeFactory

internal class QuariDexManifestShortcutsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<QuariDexManifestShortcutsResponse>() {

    /**
     * The position of each name is the index that selectName returns: id is 0 and renderingType is
     * 4. Reordering these names means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "icon", "categories", "renderingType")

    /**
     * This one adapter serves id, title and renderingType, even though it is requested under the
     * name id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * The nested icon object is handed to whatever adapter Moshi resolves for
     * QuariDexManifestUiIconResponse.
     */
    private val quariDexManifestUiIconResponseAdapter: JsonAdapter<QuariDexManifestUiIconResponse> =
        moshi.adapter(
            QuariDexManifestUiIconResponse::class.java,
            emptySet(),
            "icon",
        )

    /**
     * A parameterized type is needed because List::class.java on its own carries no String element
     * type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            TypeFactory.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "categories",
        )

    /**
     * 54 is only the starting capacity of the builder; the text is one character longer, and the
     * builder grows to fit.
     */
    override fun toString(): String =
        buildString(54) { append("GeneratedJsonAdapter(QuariDexManifestShortcutsResponse)") }

    /**
     * Each local starts as null, meaning the key has not been seen yet; after the loop, any that
     * are still null count as missing.
     */
    override fun fromJson(reader: JsonReader): QuariDexManifestShortcutsResponse {
        var id: String? = null
        var title: String? = null
        var icon: QuariDexManifestUiIconResponse? = null
        var categories: List<String>? = null
        var renderingType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 without consuming the name,
            // which is why that branch calls skipName before skipValue. For example,
            // {"id":"a","extra":1} gives 0 for id and -1 for extra, whose value 1 is then
            // discarded.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A JSON null is rejected here as unexpectedNull, which is a separate error
                    // from an absent key. If the same key appears twice, the later value
                    // overwrites the earlier one.
                    if (id == null) {
                        throw JsonReaderErrors.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw JsonReaderErrors.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    icon = quariDexManifestUiIconResponseAdapter.fromJson(reader)
                    if (icon == null) {
                        throw JsonReaderErrors.unexpectedNull("icon", "icon", reader)
                    }
                }
                3 -> {
                    categories = listOfStringAdapter.fromJson(reader)
                    if (categories == null) {
                        throw JsonReaderErrors.unexpectedNull("categories", "categories", reader)
                    }
                }
                4 -> {
                    renderingType = stringAdapter.fromJson(reader)
                    if (renderingType == null) {
                        throw JsonReaderErrors.unexpectedNull(
                            "renderingType",
                            "renderingType",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()

        // These checks run only after the whole object has been consumed, in declaration order, so
        // the first absent field is the one reported.
        if (id == null) {
            throw JsonReaderErrors.missingProperty("id", "id", reader)
        }
        if (title == null) {
            throw JsonReaderErrors.missingProperty("title", "title", reader)
        }
        if (icon == null) {
            throw JsonReaderErrors.missingProperty("icon", "icon", reader)
        }
        if (categories == null) {
            throw JsonReaderErrors.missingProperty("categories", "categories", reader)
        }
        if (renderingType == null) {
            throw JsonReaderErrors.missingProperty("renderingType", "renderingType", reader)
        }

        return QuariDexManifestShortcutsResponse(
            id = id,
            title = title,
            icon = icon,
            categories = categories,
            renderingType = renderingType
        )
    }

    /**
     * The parameter is nullable to fit JsonAdapter, but a null value is refused here; wrapping the
     * adapter with nullSafe() writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: QuariDexManifestShortcutsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written, in declaration order, so the output always holds all five keys.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("icon")
        quariDexManifestUiIconResponseAdapter.toJson(writer, value_.icon)
        writer.name("categories")
        listOfStringAdapter.toJson(writer, value_.categories)
        writer.name("renderingType")
        stringAdapter.toJson(writer, value_.renderingType)
        writer.endObject()
    }
}
