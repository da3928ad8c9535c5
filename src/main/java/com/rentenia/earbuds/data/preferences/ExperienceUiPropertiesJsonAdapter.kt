/*
 * Converts ExperienceUiProperties to and from a JSON object with an int order, a string typeId and
 * a boolean isRemoved. fromJson collects each field into a nullable local while scanning names in
 * any order and skips names it does not know. Once the object closes, every field must have been
 * seen, or the read fails naming the absent one. toJson writes the three fields in declaration
 * order.
 */
package com.rentenia.earbuds.data.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

internal class ExperienceUiPropertiesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExperienceUiProperties>() {

    /**
     * selectName returns the index of a name in this list, for example 2 for "isRemoved", and the
     * when branches below depend on that order.
     */
    private val options = JsonReader.Options.of("order", "typeId", "isRemoved")

    /**
     * The name passed here is only used to describe the adapter; each adapter is created once per
     * instance and reused for every read and write.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "typeId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isRemoved")

    override fun fromJson(reader: JsonReader): ExperienceUiProperties {
        reader.beginObject()
        var order: Int? = null
        var typeId: String? = null
        var isRemoved: Boolean? = null
        while (reader.hasNext()) {
            // A name not in options gives -1, and its value is skipped whole, including nested
            // objects or arrays.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails immediately instead of leaving the field unset, and
                // a repeated key keeps its last value.
                0 -> order = intAdapter.fromJson(reader)
                    ?: throw JsonReaderErrors.unexpectedNull("order", "order", reader)

                1 -> typeId = stringAdapter.fromJson(reader)
                    ?: throw JsonReaderErrors.unexpectedNull("typeId", "typeId", reader)

                2 -> isRemoved = booleanAdapter.fromJson(reader)
                    ?: throw JsonReaderErrors.unexpectedNull("isRemoved", "isRemoved", reader)

            }
        }
        reader.endObject()
        // Any field still null was never present; {"order":1,"typeId":"a"} fails here because
        // isRemoved is missing.
        return ExperienceUiProperties(
            order = order ?: throw JsonReaderErrors.missingProperty("order", "order", reader),
            typeId = typeId ?: throw JsonReaderErrors.missingProperty("typeId", "typeId", reader),
            isRemoved = isRemoved ?: throw JsonReaderErrors.missingProperty("isRemoved", "isRemoved", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExperienceUiProperties?) {
        if (value_ == null) {
            // Only non-null values are written; wrap with nullSafe to allow null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("typeId")
        stringAdapter.toJson(writer, value_.typeId)
        writer.name("isRemoved")
        booleanAdapter.toJson(writer, value_.isRemoved)
        writer.endObject()
    }

    /**
     * The capacity exactly fits the text: 21 characters of prefix, 22 of class name and 1 bracket
     * make 44.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("ExperienceUiProperties")
        append(')')
    }
}
