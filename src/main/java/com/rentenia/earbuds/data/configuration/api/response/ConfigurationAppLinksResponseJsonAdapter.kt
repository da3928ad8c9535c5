/*
 * Reads and writes ConfigurationAppLinksResponse as a JSON object. fromJson walks the object once,
 * matches keys against options by index and reads each value through the shared string adapter. It
 * then checks that all three fields arrived before building the result. toJson writes the three
 * fields in a fixed order. Both directions reject null: a null field value, a missing field or a
 * null response each throw.
 */
package com.rentenia.earbuds.data.configuration.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// ktlint-disable
class ConfigurationAppLinksResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfigurationAppLinksResponse>() {
    /**
     * selectName returns 0, 1 or 2 for these keys in this order, or -1 for any other key, and the
     * branches below rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("termsConditions",
        "privacyPolicy",
        "customerSupport")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "termsConditions")

    /**
     * 51 is the exact length of the returned text.
     */
    public override fun toString(): String =
        buildString(51) { append("GeneratedJsonAdapter(ConfigurationAppLinksResponse)") }

    public override fun fromJson(reader: JsonReader): ConfigurationAppLinksResponse {
        var termsConditions: String? = null
        var privacyPolicy: String? = null
        var customerSupport: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read again, and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    termsConditions = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a field throws here instead of leaving the field
                    // unset.
                    if (termsConditions == null) {
                        throw Util.unexpectedNull("termsConditions",
                            "termsConditions", reader)
                    }
                }

                1 -> {
                    privacyPolicy = stringAdapter.fromJson(reader)
                    if (privacyPolicy == null) {
                        throw Util.unexpectedNull("privacyPolicy",
                            "privacyPolicy", reader)
                    }
                }

                2 -> {
                    customerSupport = stringAdapter.fromJson(reader)
                    if (customerSupport == null) {
                        throw Util.unexpectedNull("customerSupport",
                            "customerSupport", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"termsConditions":"a","privacyPolicy":"b","x":1} skips x, passes the first
        // two checks and then throws for customerSupport.
        if (termsConditions == null) {
            throw Util.missingProperty("termsConditions", "termsConditions", reader)
        }
        if (privacyPolicy == null) {
            throw Util.missingProperty("privacyPolicy", "privacyPolicy", reader)
        }
        if (customerSupport == null) {
            throw Util.missingProperty("customerSupport", "customerSupport", reader)
        }
        return ConfigurationAppLinksResponse(
            termsConditions = termsConditions,
            privacyPolicy = privacyPolicy,
            customerSupport = customerSupport
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ConfigurationAppLinksResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("termsConditions")
        stringAdapter.toJson(writer, value_.termsConditions)
        writer.name("privacyPolicy")
        stringAdapter.toJson(writer, value_.privacyPolicy)
        writer.name("customerSupport")
        stringAdapter.toJson(writer, value_.customerSupport)
        writer.endObject()
    }
}
