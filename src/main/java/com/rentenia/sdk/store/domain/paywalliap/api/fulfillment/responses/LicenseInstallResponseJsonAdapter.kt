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
     * Position in this list is the index selectName returns; the when branches 0 to 6 depend on
     * this exact order.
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
     * One String adapter serves sub, token, lid, type and bid.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            type = String::class.java,
            annotations = emptySet(),
            fieldName = "deviceId",
        )

    /**
     * Expiration must be a whole number within Long range; a value like 1.5 fails to read rather
     * than being rounded.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(
            type = Long::class.javaPrimitiveType!!,
            annotations = emptySet(),
            fieldName = "expiration",
        )

    /**
     * fid must be a JSON array of strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            type =
                Types.newParameterizedType(
                    List::class.java,
                    String::class.java,
                ),
            annotations = emptySet(),
            fieldName = "featureIds",
        )

    override fun fromJson(reader: JsonReader): LicenseInstallResponse {
        reader.beginObject()
        var deviceId: String? = null
        var token: String? = null
        // Holds the lid value, which is passed to the property lId at construction.
        var licenseId: String? = null
        var type: String? = null
        var expiration: Long? = null
        var bundleId: String? = null
        var featureIds: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Each branch throws on an explicit JSON null; a repeated key overwrites the
                    // earlier value.
                    deviceId =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            propertyName = "deviceId",
                            jsonName = "sub",
                            reader = reader,
                        )
                }

                1 -> {
                    token =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            propertyName = "token",
                            jsonName = "token",
                            reader = reader,
                        )
                }

                2 -> {
                    licenseId =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            propertyName = "lId",
                            jsonName = "lid",
                            reader = reader,
                        )
                }

                3 -> {
                    type =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            propertyName = "type",
                            jsonName = "type",
                            reader = reader,
                        )
                }

                4 -> {
                    expiration =
                        longAdapter.fromJson(reader) ?: throw unexpectedNull(
                            propertyName = "expiration",
                            jsonName = "expiration",
                            reader = reader,
                        )
                }

                5 -> {
                    bundleId =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            propertyName = "bundleId",
                            jsonName = "bid",
                            reader = reader,
                        )
                }

                // An empty array is accepted; only null or absence fails.
                6 -> {
                    featureIds =
                        listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            propertyName = "featureIds",
                            jsonName = "fid",
                            reader = reader,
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
        // All seven fields are required, checked in constructor order, so a missing sub is
        // reported before any other missing key.
        return LicenseInstallResponse(
            deviceId =
                deviceId ?: throw missingProperty(
                    propertyName = "deviceId",
                    jsonName = "sub",
                    reader = reader,
                ),
            token =
                token ?: throw missingProperty(
                    propertyName = "token",
                    jsonName = "token",
                    reader = reader,
                ),
            lId =
                licenseId ?: throw missingProperty(
                    propertyName = "lId",
                    jsonName = "lid",
                    reader = reader,
                ),
            type =
                type ?: throw missingProperty(
                    propertyName = "type",
                    jsonName = "type",
                    reader = reader,
                ),
            expiration =
                expiration ?: throw missingProperty(
                    propertyName = "expiration",
                    jsonName = "expiration",
                    reader = reader,
                ),
            bundleId =
                bundleId ?: throw missingProperty(
                    propertyName = "bundleId",
                    jsonName = "bid",
                    reader = reader,
                ),
            featureIds =
                featureIds ?: throw missingProperty(
                    propertyName = "featureIds",
                    jsonName = "fid",
                    reader = reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LicenseInstallResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the same names as options, so fromJson reads the output back
        // unchanged.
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
     * Capacity 44 equals the label's length: 20 + 1 + 22 + 1 characters.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(LicenseInstallResponse)") }
}
