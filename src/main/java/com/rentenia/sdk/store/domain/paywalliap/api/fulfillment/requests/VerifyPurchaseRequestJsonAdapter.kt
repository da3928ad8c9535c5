/*
 * Converts a purchase-check request to and from a JSON object with the keys licenseRequest and
 * receipt. fromJson walks the object once. It matches each key against the options table and hands
 * the value to the adapter for that field. It builds the object only after the closing brace, and
 * fails if licenseRequest never arrived. toJson always writes both keys in a fixed order. Both
 * nested adapters are fetched from the Moshi instance once, at construction, and reused by every
 * call.
 */
package com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * JSON adapter for [VerifyPurchaseRequest].
 */
class VerifyPurchaseRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VerifyPurchaseRequest>() {
    /**
     * Key order here sets the indices that selectName returns, so licenseRequest is 0 and receipt
     * is 1; reordering it without changing the when branches would swap the fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "licenseRequest",
            "receipt",
        )
    private val licenseRequestRequestAdapter: JsonAdapter<LicenseRequestRequest> =
        moshi.adapter<LicenseRequestRequest>(
            LicenseRequestRequest::class.java,
            emptySet(),
            "licenseRequest",
        )

    private val nullableReceiptRequestAdapter: JsonAdapter<ReceiptRequest?> =
        moshi.adapter<ReceiptRequest?>(
            ReceiptRequest::class.java,
            emptySet(),
            "receipt",
        )

    override fun fromJson(reader: JsonReader): VerifyPurchaseRequest {
        reader.beginObject()
        var licenseRequest: LicenseRequestRequest? = null
        var receipt: ReceiptRequest? = null
        while (reader.hasNext()) {
            // A key seen twice keeps its last value, because each branch simply overwrites the
            // local.
            when (reader.selectName(options)) {
                0 -> {
                    licenseRequest =
                        licenseRequestRequestAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "licenseRequest",
                            "licenseRequest",
                            reader,
                        )
                }

                1 -> {
                    // There is no null check here, so an explicit JSON null and an absent key both
                    // leave receipt null.
                    receipt = nullableReceiptRequestAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VerifyPurchaseRequest(
            licenseRequest =
                licenseRequest ?: throw missingProperty(
                    "licenseRequest",
                    "licenseRequest",
                    reader,
                ),
            receipt = receipt,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: VerifyPurchaseRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("licenseRequest")
        licenseRequestRequestAdapter.toJson(writer, value_.licenseRequest)
        writer.name("receipt")
        nullableReceiptRequestAdapter.toJson(writer, value_.receipt)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(VerifyPurchaseRequest)") }
}
