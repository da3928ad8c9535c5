/*
 * Moshi JSON adapter that reads and writes BannerMessageResponse by hand. fromJson walks the
 * object once, matching each key against a fixed Options table and passing each value to a
 * nullable Boolean or String adapter. toJson writes the three fields in the same order. Keys match
 * only by exact name, and any field may be null or absent.
 */
package com.rentenia.feature.rentanex.data.network.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BannerMessageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerMessageResponse>() {
    /**
     * The index of each name here is what selectName returns, so the order must match the 0, 1 and
     * 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("showBanner", "bannerTitle", "bannerContent")

    /**
     * The boxed Boolean type lets a JSON null decode to null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "showBanner")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "bannerTitle")

    /**
     * Absent keys leave their local as null. If a key repeats, the last value read wins.
     */
    override fun fromJson(reader: JsonReader): BannerMessageResponse {
        var showBanner: Boolean? = null
        var bannerTitle: String? = null
        var bannerContent: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    showBanner = nullableBooleanAdapter.fromJson(reader)
                }
                1 -> {
                    bannerTitle = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    bannerContent = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return BannerMessageResponse(
            showBanner = showBanner,
            bannerTitle = bannerTitle,
            bannerContent = bannerContent,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BannerMessageResponse?): Unit {
        // A null response object cannot be written directly. Callers wrap the adapter with
        // nullSafe to emit JSON null instead.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("showBanner")
        nullableBooleanAdapter.toJson(writer, value_.showBanner)
        writer.name("bannerTitle")
        nullableStringAdapter.toJson(writer, value_.bannerTitle)
        writer.name("bannerContent")
        nullableStringAdapter.toJson(writer, value_.bannerContent)
        writer.endObject()
    }

    /**
     * 43 is only the builder's starting capacity, and the output is
     * GeneratedJsonAdapter(BannerMessageResponse).
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("BannerMessageResponse")
        append(')')
    }
}
