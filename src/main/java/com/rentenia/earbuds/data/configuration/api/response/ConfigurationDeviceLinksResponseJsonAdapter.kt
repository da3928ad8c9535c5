/*
 * Converts ConfigurationDeviceLinksResponse to and from JSON with Moshi's streaming reader and
 * writer. fromJson reads the object once. It matches each name against options by index and passes
 * the value through one shared String adapter into a nullable local. Only after endObject does it
 * build the data class, so every field must have been seen. toJson writes the same eight names in
 * a fixed order. The order in options and the indices in the when branches must stay in step.
 */
package com.rentenia.earbuds.data.configuration.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

class ConfigurationDeviceLinksResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigurationDeviceLinksResponse>() {
    /**
     * selectName returns an index into this list, so "zalmeMex" maps to branch 0 and
     * "announceCallerId" to branch 7; reordering these names without reordering the when branches
     * would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "zalmeMex", "customerSupport", "findMy", "multipointSupport", "privacyPolicy",
        "termsConditions", "userGuides", "announceCallerId"
    )
    /**
     * One String adapter is looked up once and shared by all eight fields for both reading and
     * writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "zalmeMex")

    override fun fromJson(reader: JsonReader): ConfigurationDeviceLinksResponse {
        reader.beginObject()
        // Locals start null so that a key which never appears can be detected after the loop; a
        // key that appears twice simply overwrites its earlier value.
        var zalmeMex: String? = null
        var customerSupport: String? = null
        var findMy: String? = null
        var multipointSupport: String? = null
        var privacyPolicy: String? = null
        var termsConditions: String? = null
        var userGuides: String? = null
        var announceCallerId: String? = null
        while (reader.hasNext()) {
            // selectName gives -1 for any name not in options, which falls through to the skip
            // branch.
            when (reader.selectName(options)) {
                // A value that is explicitly JSON null is rejected here with unexpectedNull,
                // separately from a key that is absent, which is caught after the loop.
                0 -> zalmeMex =
                    stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("zalmeMex",
                        "zalmeMex", reader)
                1 -> customerSupport =
                    stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("customerSupport",
                        "customerSupport",
                        reader)
                2 -> findMy =
                    stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("findMy", "findMy",
                        reader)
                3 -> multipointSupport =
                    stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("multipointSupport",
                        "multipointSupport", reader)
                4 -> privacyPolicy =
                    stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("privacyPolicy",
                        "privacyPolicy", reader)
                5 -> termsConditions =
                    stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("termsConditions",
                        "termsConditions", reader)
                6 -> userGuides =
                    stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("userGuides",
                        "userGuides", reader)
                7 -> announceCallerId =
                    stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("announceCallerId",
                        "announceCallerId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name and its whole value, even a nested object or array, are
                    // consumed, so an extra key in the payload is ignored and does not fail
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any local still null means its key never appeared. The checks run in constructor order,
        // so a payload lacking both findMy and userGuides reports findMy as the missing property.
        return ConfigurationDeviceLinksResponse(
            zalmeMex = zalmeMex ?: throw JsonReaderErrors.missingProperty("zalmeMex", "zalmeMex",
                reader),
            customerSupport = customerSupport ?: throw JsonReaderErrors.missingProperty("customerSupport",
                "customerSupport", reader),
            findMy = findMy ?: throw JsonReaderErrors.missingProperty("findMy", "findMy", reader),
            multipointSupport = multipointSupport ?: throw JsonReaderErrors.missingProperty("multipointSupport",
                "multipointSupport", reader),
            privacyPolicy = privacyPolicy ?: throw JsonReaderErrors.missingProperty("privacyPolicy",
                "privacyPolicy", reader),
            termsConditions = termsConditions ?: throw JsonReaderErrors.missingProperty("termsConditions",
                "termsConditions", reader),
            userGuides = userGuides ?: throw JsonReaderErrors.missingProperty("userGuides", "userGuides",
                reader),
            announceCallerId = announceCallerId ?: throw JsonReaderErrors.missingProperty("announceCallerId",
                "announceCallerId", reader)
        )
    }

    /**
     * A null value is refused instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ConfigurationDeviceLinksResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight names are always written, in constructor order, because none of the properties
        // can be null.
        writer.beginObject()
        writer.name("zalmeMex")
        stringAdapter.toJson(writer, value_.zalmeMex)
        writer.name("customerSupport")
        stringAdapter.toJson(writer, value_.customerSupport)
        writer.name("findMy")
        stringAdapter.toJson(writer, value_.findMy)
        writer.name("multipointSupport")
        stringAdapter.toJson(writer, value_.multipointSupport)
        writer.name("privacyPolicy")
        stringAdapter.toJson(writer, value_.privacyPolicy)
        writer.name("termsConditions")
        stringAdapter.toJson(writer, value_.termsConditions)
        writer.name("userGuides")
        stringAdapter.toJson(writer, value_.userGuides)
        writer.name("announceCallerId")
        stringAdapter.toJson(writer, value_.announceCallerId)
        writer.endObject()
    }

    /**
     * The capacity 54 is the exact length of the result: 21 characters of prefix, 32 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(")
        append("ConfigurationDeviceLinksResponse")
        append(')')
    }
}
