/*
 * Converts between a JSON object and GetOfferingResponse. fromJson reads five keys in any order.
 * It decodes version and appId as strings and the three arrays through list adapters built for
 * their element types, and it skips unknown keys. The result is built only when all five were
 * present and non-null. toJson writes the same keys in a fixed order. The property brandId travels
 * under the JSON key appId.
 */
package com.rentenia.sdk.store.domain.offering.api.responses

import com.squareup.moshi.Types as BatteryLevel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonReaderErrors

internal class GetOfferingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetOfferingResponse>() {
    /**
     * Positions 0 to 4 match the when branches in fromJson, so renumber both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "appId", "bundles",
            "promotions", "filters")

    /**
     * This one String adapter is shared by version and brandId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "version")

    /**
     * newParameterizedType builds the type List<BundleResponse>, so Moshi returns an adapter for
     * the whole array that hands each element to the BundleResponse adapter.
     */
    private val listOfBundleResponseAdapter: JsonAdapter<List<BundleResponse>> =
            moshi.adapter(BatteryLevel.newParameterizedType(List::class.java, BundleResponse::class.java),
                    emptySet(), "bundles")

    private val listOfPromotionResponseAdapter: JsonAdapter<List<PromotionResponse>> =
            moshi.adapter(BatteryLevel.newParameterizedType(List::class.java, PromotionResponse::class.java),
                    emptySet(), "promotions")

    private val listOfFilterResponseAdapter: JsonAdapter<List<FilterResponse>> =
            moshi.adapter(BatteryLevel.newParameterizedType(List::class.java, FilterResponse::class.java),
                    emptySet(), "filters")

    override fun fromJson(reader: JsonReader): GetOfferingResponse {
        var version: String? = null
        var brandId: String? = null
        var bundles: List<BundleResponse>? = null
        var promotions: List<PromotionResponse>? = null
        var filters: List<FilterResponse>? = null
        reader.beginObject()
        // The loop runs once per key, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    version = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("version",
                            "version", reader)
                }

                1 -> {
                    // The error reports brandId together with its JSON key appId.
                    brandId = stringAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull("brandId",
                            "appId", reader)
                }

                2 -> {
                    // A JSON null for any of the lists fails here, while an empty array is
                    // accepted and yields an empty list.
                    bundles = listOfBundleResponseAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull(
                            "bundles", "bundles", reader)
                }

                3 -> {
                    promotions = listOfPromotionResponseAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull(
                            "promotions", "promotions", reader)
                }

                4 -> {
                    filters = listOfFilterResponseAdapter.fromJson(reader) ?: throw JsonReaderErrors.unexpectedNull(
                            "filters", "filters", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys never seen leave their locals null and end in missingProperty, so a payload without
        // "filters" fails even if the other four parsed.
        return GetOfferingResponse(
                version = version ?: throw JsonReaderErrors.missingProperty("version", "version", reader),
                brandId = brandId ?: throw JsonReaderErrors.missingProperty("brandId", "appId", reader),
                bundles = bundles ?: throw JsonReaderErrors.missingProperty("bundles", "bundles", reader),
                promotions = promotions ?: throw JsonReaderErrors.missingProperty("promotions", "promotions",
                        reader),
                filters = filters ?: throw JsonReaderErrors.missingProperty("filters", "filters", reader)
        )
    }

    /**
     * A null value throws rather than being written as JSON null, and wrapping the adapter with
     * nullSafe() allows nulls.
     */
    override fun toJson(writer: JsonWriter, value_: GetOfferingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("appId")
        stringAdapter.toJson(writer, value_.brandId)
        writer.name("bundles")
        listOfBundleResponseAdapter.toJson(writer, value_.bundles)
        writer.name("promotions")
        listOfPromotionResponseAdapter.toJson(writer, value_.promotions)
        writer.name("filters")
        listOfFilterResponseAdapter.toJson(writer, value_.filters)
        writer.endObject()
    }

    /**
     * 41 is the length of "GeneratedJsonAdapter(GetOfferingResponse)": 20 + 1 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter")
        append('(')
        append("GetOfferingResponse")
        append(')')
    }
}
