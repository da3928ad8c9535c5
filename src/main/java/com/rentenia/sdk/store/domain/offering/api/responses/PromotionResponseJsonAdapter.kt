/*
 * Converts between a JSON object and PromotionResponse with Moshi. fromJson walks the object's
 * keys, matches each against a fixed list of names by index, and reads the value with one of three
 * shared adapters built once in init. It checks required fields only after the object is closed.
 * toJson writes all seven keys in one fixed order. Keys not in the list are skipped, so extra
 * server fields do not break parsing.
 */
package com.rentenia.sdk.store.domain.offering.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

internal class PromotionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PromotionResponse>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson rely on it, so reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("backgroundImageURI", "iconImageURI", "link", "description", "type", "orderNumber", "promotionId")
    private val nullableStringAdapter: JsonAdapter<String?>
    private val stringAdapter: JsonAdapter<String>
    private val intAdapter: JsonAdapter<Int>

    init {
        val emptySet = emptySet<Annotation>()
        // The last argument names the property for Moshi's error message if no adapter can be
        // resolved; the same adapter serves backgroundImage, iconImage and link.
        nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet, "backgroundImage")
        stringAdapter = moshi.adapter<String>(String::class.java, emptySet, "description")
        // The primitive int class is used, and javaPrimitiveType is always non-null for Int, so
        // the !! cannot throw.
        intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet, "order")
    }

    override fun fromJson(reader: JsonReader): PromotionResponse {
        reader.beginObject()
        var backgroundImage: String? = null
        var iconImage: String? = null
        var link: String? = null
        var description: String? = null
        var type: String? = null
        // Each local stays null until its key is read, so null after the loop means the key never
        // appeared.
        var order: Int? = null
        var id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and its value must be consumed, or the reader would fall out
                    // of step with the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // The three optional fields take JSON null or absence alike and are never checked.
                0 -> backgroundImage = nullableStringAdapter.fromJson(reader)
                1 -> iconImage = nullableStringAdapter.fromJson(reader)
                2 -> link = nullableStringAdapter.fromJson(reader)
                3 -> {
                    description = stringAdapter.fromJson(reader)
                    // A JSON null for a required key fails at once, naming both the Kotlin
                    // property and the JSON key.
                    if (description == null) {
                        throw JsonReaderErrors.missingProperty("description", "description", reader)
                    }
                }

                4 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw JsonReaderErrors.missingProperty("type", "type", reader)
                    }
                }

                5 -> {
                    order = intAdapter.fromJson(reader)
                    if (order == null) {
                        // The JSON key orderNumber maps to the property order, so errors report
                        // both names.
                        throw JsonReaderErrors.missingProperty("order", "orderNumber", reader)
                    }
                }

                6 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonReaderErrors.missingProperty("id", "promotionId", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared fail here; for example,
        // {"type":"a","orderNumber":1,"promotionId":"p"} throws on description.
        if (description == null) {
            throw JsonReaderErrors.unexpectedNull("description", "description", reader)
        }
        if (type == null) {
            throw JsonReaderErrors.unexpectedNull("type", "type", reader)
        }
        if (order == null) {
            throw JsonReaderErrors.unexpectedNull("order", "orderNumber", reader)
        }
        // Captures the smart-cast non-null Int before the remaining check.
        val localOrder: Int = order
        if (id == null) {
            throw JsonReaderErrors.unexpectedNull("id", "promotionId", reader)
        }
        return PromotionResponse(
            backgroundImage = backgroundImage,
            iconImage = iconImage,
            link = link,
            description = description,
            type = type,
            order = localOrder,
            id = id
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromotionResponse?) {
        // A null value is rejected; callers wanting null output must wrap the adapter with
        // nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("backgroundImageURI")
        // For a null optional field, whether the key is written depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.backgroundImage)
        writer.name("iconImageURI")
        nullableStringAdapter.toJson(writer, value_.iconImage)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("orderNumber")
        intAdapter.toJson(writer, value_.order)
        writer.name("promotionId")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 39 is the exact label length: 21 for the prefix, 17 for the type name and 1
        // for the parenthesis.
        return buildString(39) { append("GeneratedJsonAdapter(").append("PromotionResponse").append(')') }
    }
}
