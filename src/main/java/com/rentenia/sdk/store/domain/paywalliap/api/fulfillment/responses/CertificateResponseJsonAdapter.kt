/*
 * Reads and writes an object whose only key is license-install, handing its value to the adapter
 * for the nested license-install type. Reading fails on a null value and on a missing key, and
 * skips unknown keys. Writing always emits exactly the one key.
 */
package com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * JSON adapter for [CertificateResponse].
 */
class CertificateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CertificateResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "license-install",
        )
    /**
     * The Kotlin name licenseInstall differs from the hyphenated JSON key, and the error calls
     * below pass both, so a failure can be traced from either side.
     */
    private val licenseInstallResponseAdapter: JsonAdapter<LicenseInstallResponse> =
        moshi.adapter<LicenseInstallResponse>(
            LicenseInstallResponse::class.java,
            emptySet(),
            "licenseInstall",
        )

    override fun fromJson(reader: JsonReader): CertificateResponse {
        reader.beginObject()
        var licenseInstall: LicenseInstallResponse? = null
        while (reader.hasNext()) {
            // Only 0 or -1 can come back here, since the options table has one entry.
            when (reader.selectName(options)) {
                0 -> {
                    licenseInstall =
                        licenseInstallResponseAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "licenseInstall",
                            "license-install",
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
        // Presence is checked only after endObject, so an object holding only unknown keys reaches
        // this line and throws missingProperty.
        return CertificateResponse(
            licenseInstall =
                licenseInstall ?: throw missingProperty(
                    "licenseInstall",
                    "license-install",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CertificateResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("license-install")
        licenseInstallResponseAdapter.toJson(writer, value_.licenseInstall)
        writer.endObject()
    }

    /**
     * Capacity 41 matches the label length: 20 for GeneratedJsonAdapter, 19 for the type name and
     * 2 for the parentheses.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(CertificateResponse)") }
}
