/*
 * Converts between a JSON object and FilterResponse. fromJson reads name, type and orderNumber in
 * any order, skips other keys, and requires all three once the object closes. toJson writes them
 * back in that fixed order.
 */
package com.rentenia.sdk.store.domain.offering.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

internal class FilterResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterResponse>() {
    /**
     * Positions 0, 1 and 2 match the when branches in fromJson, so reorder both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "orderNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * The adapter is looked up with Int's primitive Java type, and the !! relies on Int always
     * having one.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "order")

    override fun fromJson(reader: JsonReader): FilterResponse {
        var name: String? = null
        var type: String? = null
        var order: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("name", "name", reader)
                }

                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("type", "type", reader)
                }

                2 -> {
                    // The error names the property order alongside its JSON key orderNumber, since
                    // the two differ.
                    order = intAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("order", "orderNumber", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the three keys being absent ends in missingProperty. For example,
        // {"name":"a","type":"b"} fails, naming order and orderNumber.
        return FilterResponse(
                name = name ?: throw JsonReaderErrors.missingProperty("name", "name", reader),
                type = type ?: throw JsonReaderErrors.missingProperty("type", "type", reader),
                order = order ?: throw JsonReaderErrors.missingProperty("order", "orderNumber", reader)
        )
    }

    /**
     * A null value throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: FilterResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("orderNumber")
        intAdapter.toJson(writer, value_.order)
        writer.endObject()
    }

    /**
     * 36 is the length of "GeneratedJsonAdapter(FilterResponse)": 20 + 1 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter")
        append('(')
        append("FilterResponse")
        append(')')
    }
}
