/*
 * Converts PurchasedBundle to and from JSON in Moshi's generated-adapter form. fromJson collects
 * the five keys into nullable locals and only then builds the object. One string adapter is shared
 * by bundleId, status and type, with separate long and string-list adapters for the other two
 * fields. toJson writes the same five keys in declaration order. Every field is required: a JSON
 * null throws at its key, and an absent key throws once the object ends.
 */
package com.rentenia.sdk.store.domain.paywalliap.api.purchase.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors
import com.squareup.moshi.Types as BatteryLevel

internal class PurchasedBundleJsonAdapter(moshi: Moshi) : JsonAdapter<PurchasedBundle>() {
    override fun fromJson(reader: JsonReader): PurchasedBundle {
        var bundleIdProperty: String? = null
        var expirationProperty: Long? = null
        var featureIdsProperty: List<String>? = null
        var statusProperty: String? = null
        var typeProperty: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow options: bundleId 0, expiration 1, featureIds 2, status 3, type 4,
            // and anything else -1. For
            // {"bundleId":"b","expiration":100,"featureIds":[],"status":"s","type":"t","extra":1},
            // the first five keys fill their locals and "extra" is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null result from the adapter becomes an error naming both the property and its
                // JSON key, which are the same here.
                0 -> bundleIdProperty = stringAdapter.fromJson(reader)
                    ?: throw JsonReaderErrors.unexpectedNull("bundleId", "bundleId", reader)
                1 -> expirationProperty = longAdapter.fromJson(reader)
                    ?: throw JsonReaderErrors.unexpectedNull("expiration", "expiration", reader)
                2 -> featureIdsProperty = listOfStringAdapter.fromJson(reader)
                    ?: throw JsonReaderErrors.unexpectedNull("featureIds", "featureIds", reader)
                3 -> statusProperty = stringAdapter.fromJson(reader)
                    ?: throw JsonReaderErrors.unexpectedNull("status", "status", reader)
                4 -> typeProperty = stringAdapter.fromJson(reader)
                    ?: throw JsonReaderErrors.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        // Absence is checked here rather than in the loop because keys may arrive in any order.
        // The first missing one, in bundleId-to-type order, is the one reported.
        val bundleSet = PurchasedBundle(
            bundleId = bundleIdProperty ?: throw JsonReaderErrors.missingProperty("bundleId", "bundleId", reader),
            expiration = expirationProperty
                ?: throw JsonReaderErrors.missingProperty("expiration", "expiration", reader),
            featureIds = featureIdsProperty
                ?: throw JsonReaderErrors.missingProperty("featureIds", "featureIds", reader),
            status = statusProperty ?: throw JsonReaderErrors.missingProperty("status", "status", reader),
            type = typeProperty ?: throw JsonReaderErrors.missingProperty("type", "type", reader)
        )
        return bundleSet
    }

    override fun toJson(writer: JsonWriter, bundle: PurchasedBundle?) {
        if (bundle == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output order is fixed and does not depend on the order in which keys were read.
        writer.beginObject()
        writer.name("bundleId")
        stringAdapter.toJson(writer, bundle.bundleId)

        writer.name("expiration")
        longAdapter.toJson(writer, bundle.expiration)

        writer.name("featureIds")
        listOfStringAdapter.toJson(writer, bundle.featureIds)

        writer.name("status")
        stringAdapter.toJson(writer, bundle.status)

        writer.name("type")
        stringAdapter.toJson(writer, bundle.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(PurchasedBundle)")
    }

    /**
     * These names must stay in the same order as the when branches in fromJson, since selectName
     * returns positions in this list.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("bundleId", "expiration", "featureIds", "status", "type")

    /**
     * Although labelled "bundleId", this adapter also reads and writes status and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bundleId"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "expiration"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        BatteryLevel.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "featureIds"
    )
}
