/*
 * Converts GetPurchasedBundlesResponse to and from JSON in Moshi's generated-adapter form.
 * fromJson matches each key against options and hands the value to the string or list adapter
 * built from the constructor's Moshi. toJson writes "sub" and then "bundleList". A missing or null
 * "sub" makes decoding throw, while the list may stay null.
 */
package com.rentenia.sdk.store.domain.paywalliap.api.purchase.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors
import com.squareup.moshi.Types as BatteryLevel

internal class GetPurchasedBundlesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetPurchasedBundlesResponse>() {
    override fun fromJson(reader: JsonReader): GetPurchasedBundlesResponse {
        var userIdProperty: String? = null
        var bundleListProperty: List<PurchasedBundle>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options: "sub" gives 0, "bundleList" gives 1,
            // and any other key gives -1. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload do not break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> userIdProperty = stringAdapter.fromJson(reader)
                    ?: throw JsonReaderErrors.unexpectedNull("userId", "sub", reader)
                1 -> bundleListProperty = nullableListOfPurchasedBundleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The presence check sits after the loop because "sub" may appear anywhere in the object.
        val responseReturn = GetPurchasedBundlesResponse(
            userId = userIdProperty ?: throw JsonReaderErrors.missingProperty("userId", "sub", reader),
            bundleList = bundleListProperty
        )
        return responseReturn
    }

    override fun toJson(writer: JsonWriter, response: GetPurchasedBundlesResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sub")
        stringAdapter.toJson(writer, response.userId)

        writer.name("bundleList")
        // The list is passed as is, so a null bundleList is left to the nullable adapter rather
        // than being skipped here.
        nullableListOfPurchasedBundleAdapter.toJson(writer, response.bundleList)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(GetPurchasedBundlesResponse)")
    }

    private val options: JsonReader.Options = JsonReader.Options.of("sub", "bundleList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userId"
    )

    /**
     * Element decoding is delegated to whatever adapter Moshi supplies for PurchasedBundle.
     */
    private val nullableListOfPurchasedBundleAdapter: JsonAdapter<List<PurchasedBundle>?> = moshi.adapter(
        BatteryLevel.newParameterizedType(
            List::class.java,
            PurchasedBundle::class.java
        ),
        emptySet(),
        "bundleList"
    )
}
