/*
 * Converts the response holding a certificate and its signature to and from JSON. fromJson fills
 * two nullable locals while scanning keys. It sends certificate through the certificate adapter
 * and signature through a string adapter. Both must be present and non-null when the object
 * closes. toJson writes certificate first, then signature.
 */
package com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * JSON adapter for [VerifyPurchaseResponse].
 */
class VerifyPurchaseResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VerifyPurchaseResponse>() {
    /**
     * Position fixes the selectName result: certificate is 0 and signature is 1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "certificate",
            "signature",
        )
    private val certificateResponseAdapter: JsonAdapter<CertificateResponse> =
        moshi.adapter<CertificateResponse>(
            CertificateResponse::class.java,
            emptySet(),
            "certificate",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "signature",
        )

    override fun fromJson(reader: JsonReader): VerifyPurchaseResponse {
        reader.beginObject()
        var certificate: CertificateResponse? = null
        var signature: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A failure inside the nested certificate, such as its missing license-install
                    // key, propagates out of this call and ends the whole read.
                    certificate =
                        certificateResponseAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "certificate",
                            "certificate",
                            reader,
                        )
                }

                1 -> {
                    // The signature is taken as a plain string, and nothing here checks it against
                    // the certificate.
                    signature =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "signature",
                            "signature",
                            reader,
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object reaches this line with both locals null and fails on certificate, the
        // first argument checked.
        return VerifyPurchaseResponse(
            certificate =
                certificate ?: throw missingProperty(
                    "certificate",
                    "certificate",
                    reader,
                ),
            signature =
                signature ?: throw missingProperty(
                    "signature",
                    "signature",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: VerifyPurchaseResponse?,
    ) {
        // Null input is refused with a message that points to nullSafe(), which wraps an adapter
        // so that null writes pass.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("certificate")
        certificateResponseAdapter.toJson(writer, value_.certificate)
        writer.name("signature")
        stringAdapter.toJson(writer, value_.signature)
        writer.endObject()
    }

    /**
     * Capacity 44 matches the label: 20 + 1 + 22 + 1.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(VerifyPurchaseResponse)") }
}
