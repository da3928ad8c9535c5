/*
 * Converts the seven-field license-install object to and from JSON. fromJson reads keys in any
 * order into nullable locals. Each value goes through one of three shared adapters, chosen by
 * type: strings, the primitive long, or a list of strings. After the object closes, every local is
 * checked in declaration order, so the first missing field in that order is the one reported.
 * toJson writes all seven keys in the same fixed order as the options table.
 */
package com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * JSON adapter for [LicenseInstallResponse].
 */
class LicenseInstallResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LicenseInstallResponse>() {
    /**
     * Index positions here drive the when below: 0 sub, 1 token, 2 lid, 3 type, 4 expiration, 5
     * bid, 6 fid.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "sub",
            "token",
            "lid",
            "type",
            "expiration",
            "bid",
            "fid",
        )
    /**
     * One string adapter serves all five string fields; the deviceId label is passed to the
     * lookup, but the adapter is reused for token, lid, type and bid as well.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "deviceId",
        )

    /**
     * Looked up with the primitive long type rather than the boxed one, which matches the non-null
     * Long property.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "expiration",
        )

    /**
     * Built as a parameterized List of String so Moshi resolves an adapter for the element type,
     * not a raw list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
                Types.newParameterizedType(
                    List::class.java,
                    String::class.java,
                ),
            emptySet(),
            "featureIds",
        )

    override fun fromJson(reader: JsonReader): LicenseInstallResponse {
        reader.beginObject()
        var deviceId: String? = null
        var token: String? = null
        // The local is named licenseId while the property is lId; the error calls below pass lId,
        // so the messages match the data class.
        var licenseId: String? = null
        var type: String? = null
        var expiration: Long? = null
        var bundleId: String? = null
        var featureIds: List<String>? = null
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their whole value, including
            // nested objects or arrays.
            when (reader.selectName(options)) {
                0 -> {
                    deviceId =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "deviceId",
                            "sub",
                            reader,
                        )
                }

                1 -> {
                    token =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "token",
                            "token",
                            reader,
                        )
                }

                2 -> {
                    licenseId =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "lId",
                            "lid",
                            reader,
                        )
                }

                3 -> {
                    type =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "type",
                            "type",
                            reader,
                        )
                }

                // A null result is rejected through unexpectedNull, in the same way as the string
                // fields.
                4 -> {
                    expiration =
                        longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "expiration",
                            "expiration",
                            reader,
                        )
                }

                5 -> {
                    bundleId =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "bundleId",
                            "bid",
                            reader,
                        )
                }

                // A null list is rejected, but an empty array is accepted and yields an empty
                // list.
                6 -> {
                    featureIds =
                        listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "featureIds",
                            "fid",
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
        // Example: an object with sub, token and lid but no type throws missingProperty for type,
        // because the checks run in argument order and stop at the first failure.
        return LicenseInstallResponse(
            deviceId =
                deviceId ?: throw missingProperty(
                    "deviceId",
                    "sub",
                    reader,
                ),
            token =
                token ?: throw missingProperty(
                    "token",
                    "token",
                    reader,
                ),
            lId =
                licenseId ?: throw missingProperty(
                    "lId",
                    "lid",
                    reader,
                ),
            type =
                type ?: throw missingProperty(
                    "type",
                    "type",
                    reader,
                ),
            expiration =
                expiration ?: throw missingProperty(
                    "expiration",
                    "expiration",
                    reader,
                ),
            bundleId =
                bundleId ?: throw missingProperty(
                    "bundleId",
                    "bid",
                    reader,
                ),
            featureIds =
                featureIds ?: throw missingProperty(
                    "featureIds",
                    "fid",
                    reader,
                ),
        )
    }

    /**
     * Unlike fromJson, nothing is skipped or reordered: keys go out exactly as listed, each
     * through the same adapter that reads it.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: LicenseInstallResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sub")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("lid")
        stringAdapter.toJson(writer, value_.lId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("expiration")
        longAdapter.toJson(writer, value_.expiration)
        writer.name("bid")
        stringAdapter.toJson(writer, value_.bundleId)
        writer.name("fid")
        listOfStringAdapter.toJson(writer, value_.featureIds)
        writer.endObject()
    }

    /**
     * Capacity 44 equals the label length: 20, plus 22 for the type name, plus the two
     * parentheses.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(LicenseInstallResponse)") }
}
