/*
 * Reads and writes LicenseRequestRequest as a JSON object of six required strings. All six share
 * one String adapter. fromJson selects each key by its index in the options list, rejects a null
 * value as soon as it is read, and checks for absent keys after the object is closed. toJson
 * writes the keys in the same fixed order as the list.
 */
package com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

class LicenseRequestRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LicenseRequestRequest>() {
    /**
     * selectName returns the position in this list, so index 0 is sub and index 5 is licenseType;
     * changing the order means changing the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sub", "token", "appId", "productName", "bundleId", "licenseType")
    private val stringAdapter: JsonAdapter<String>

    init {
        // The "userId" argument only labels the lookup for Moshi's error message; the adapter is
        // used for every field.
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "userId")
    }

    override fun fromJson(reader: JsonReader): LicenseRequestRequest {
        reader.beginObject()
        var userId: String? = null
        var token: String? = null
        var appId: String? = null
        var productName: String? = null
        var bundleId: String? = null
        var licenseType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed with both name and value so parsing continues at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // The JSON key sub fills userId, so its error names both.
                    userId = stringAdapter.fromJson(reader)
                    // A JSON null fails here, with the Kotlin property name first and the JSON key
                    // second.
                    if (userId == null) {
                        throw JsonReaderErrors.missingProperty("userId", "sub", reader)
                    }
                }

                1 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw JsonReaderErrors.missingProperty("token", "token", reader)
                    }
                }

                2 -> {
                    appId = stringAdapter.fromJson(reader)
                    if (appId == null) {
                        throw JsonReaderErrors.missingProperty("appId", "appId", reader)
                    }
                }

                3 -> {
                    productName = stringAdapter.fromJson(reader)
                    if (productName == null) {
                        throw JsonReaderErrors.missingProperty("productName", "productName", reader)
                    }
                }

                4 -> {
                    bundleId = stringAdapter.fromJson(reader)
                    if (bundleId == null) {
                        throw JsonReaderErrors.missingProperty("bundleId", "bundleId", reader)
                    }
                }

                5 -> {
                    licenseType = stringAdapter.fromJson(reader)
                    if (licenseType == null) {
                        throw JsonReaderErrors.missingProperty("licenseType", "licenseType", reader)
                    }
                }
            }
        }
        // The presence checks must follow endObject, because a key may appear anywhere in the
        // object or not at all.
        reader.endObject()
        // Any key never seen fails here; for example, an object lacking licenseType passes the
        // loop and then throws at the last check.
        if (userId == null) {
            throw JsonReaderErrors.unexpectedNull("userId", "sub", reader)
        }
        if (token == null) {
            throw JsonReaderErrors.unexpectedNull("token", "token", reader)
        }
        if (appId == null) {
            throw JsonReaderErrors.unexpectedNull("appId", "appId", reader)
        }
        if (productName == null) {
            throw JsonReaderErrors.unexpectedNull("productName", "productName", reader)
        }
        if (bundleId == null) {
            throw JsonReaderErrors.unexpectedNull("bundleId", "bundleId", reader)
        }
        if (licenseType == null) {
            throw JsonReaderErrors.unexpectedNull("licenseType", "licenseType", reader)
        }
        // Every argument is non-null by smart cast after the checks above.
        return LicenseRequestRequest(
            userId = userId,
            token = token,
            appId = appId,
            productName = productName,
            bundleId = bundleId,
            licenseType = licenseType
        )
    }

    override fun toJson(writer: JsonWriter, value_: LicenseRequestRequest?) {
        // A null request cannot be written unless the adapter is wrapped with nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // userId is written back under sub, mirroring fromJson.
        writer.name("sub")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("appId")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("productName")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("bundleId")
        stringAdapter.toJson(writer, value_.bundleId)
        writer.name("licenseType")
        stringAdapter.toJson(writer, value_.licenseType)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 43 is 21 for the prefix, plus 21 for the type name, plus 1.
        return buildString(43) { append("GeneratedJsonAdapter(").append("LicenseRequestRequest").append(')') }
    }
}
