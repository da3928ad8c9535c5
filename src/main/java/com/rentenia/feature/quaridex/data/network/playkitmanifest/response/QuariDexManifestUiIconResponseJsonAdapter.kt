/*
 * Converts QuariDexManifestUiIconResponse to and from a JSON object with Moshi, using one child
 * adapter per field type, all built once in the constructor. fromJson reads the keys in any order
 * and ignores names it does not know. It throws if any of the four fields is null or absent.
 * toJson always emits all four keys in declaration order.
 */
package com.rentenia.feature.quaridex.data.network.playkitmanifest.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors
import com.squareup.moshi.Types as TypeFactory

internal class QuariDexManifestUiIconResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<QuariDexManifestUiIconResponse>() {

    /**
     * selectName maps url to 0 through clipsToBounds to 3, and those indices must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "backgroundGradient", "gradientAngle", "clipsToBounds")

    /**
     * Only url is a string field here, so this adapter is used just for it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "url",
        )

    /**
     * Builds List<String> as a parameterized type so that the element type reaches Moshi.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            TypeFactory.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "backgroundGradient",
        )

    /**
     * javaPrimitiveType selects int rather than Integer; the !! cannot fail, because Int always
     * has a primitive class.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "gradientAngle",
        )

    /**
     * The Boolean field also goes through the primitive boolean type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "clipsToBounds",
        )

    /**
     * 51 only sizes the builder at the start; the text runs one character past it, and the builder
     * expands.
     */
    override fun toString(): String =
        buildString(51) { append("GeneratedJsonAdapter(QuariDexManifestUiIconResponse)") }

    /**
     * A null local stands for a key that has not been read yet, which lets the checks after the
     * loop find missing fields.
     */
    override fun fromJson(reader: JsonReader): QuariDexManifestUiIconResponse {
        var url: String? = null
        var backgroundGradient: List<String>? = null
        var gradientAngle: Int? = null
        var clipsToBounds: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched key yields -1 and is left unconsumed, so its name and then its value
            // are skipped. For example, {"url":"u","size":3} keeps url through index 0 and drops
            // size.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    // A present-but-null url fails at once with unexpectedNull. A repeated key
                    // just replaces the earlier value.
                    if (url == null) {
                        throw JsonReaderErrors.unexpectedNull("url", "url", reader)
                    }
                }
                1 -> {
                    backgroundGradient = listOfStringAdapter.fromJson(reader)
                    if (backgroundGradient == null) {
                        throw JsonReaderErrors.unexpectedNull(
                            "backgroundGradient",
                            "backgroundGradient",
                            reader
                        )
                    }
                }
                2 -> {
                    gradientAngle = intAdapter.fromJson(reader)
                    // The same rule holds for the numeric angle: an explicit null is an error, not
                    // a missing value.
                    if (gradientAngle == null) {
                        throw JsonReaderErrors.unexpectedNull(
                            "gradientAngle",
                            "gradientAngle",
                            reader
                        )
                    }
                }
                3 -> {
                    clipsToBounds = booleanAdapter.fromJson(reader)
                    if (clipsToBounds == null) {
                        throw JsonReaderErrors.unexpectedNull(
                            "clipsToBounds",
                            "clipsToBounds",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()

        // This is reached only after endObject, and the order of the checks decides which missing
        // field is named first.
        if (url == null) {
            throw JsonReaderErrors.missingProperty("url", "url", reader)
        }
        if (backgroundGradient == null) {
            throw JsonReaderErrors.missingProperty("backgroundGradient", "backgroundGradient", reader)
        }
        if (gradientAngle == null) {
            throw JsonReaderErrors.missingProperty("gradientAngle", "gradientAngle", reader)
        }
        if (clipsToBounds == null) {
            throw JsonReaderErrors.missingProperty("clipsToBounds", "clipsToBounds", reader)
        }

        return QuariDexManifestUiIconResponse(
            url = url,
            backgroundGradient = backgroundGradient,
            gradientAngle = gradientAngle,
            clipsToBounds = clipsToBounds
        )
    }

    /**
     * A null value throws instead of writing JSON null; callers that need null output wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: QuariDexManifestUiIconResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The four keys are always written in this order, with values taken straight from the
        // object.
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("backgroundGradient")
        listOfStringAdapter.toJson(writer, value_.backgroundGradient)
        writer.name("gradientAngle")
        intAdapter.toJson(writer, value_.gradientAngle)
        writer.name("clipsToBounds")
        booleanAdapter.toJson(writer, value_.clipsToBounds)
        writer.endObject()
    }
}
