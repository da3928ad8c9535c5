/*
 * Converts PaywallDetailResponse to and from JSON with Moshi, field by field. The options table,
 * the per-type delegate adapters and the when branches in fromJson share one index order. Parsing
 * collects each field into a nullable local and builds the object only after the closing brace.
 * Writing emits all eleven keys in a fixed order. The three list delegates read each nested
 * element with the adapter Moshi resolves for that element type.
 */
package com.rentenia.sdk.store.domain.paywalliap.api.paywall.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

/**
 * Moshi resolves every delegate adapter once, when this adapter is built, and reuses them for
 * every read and write.
 */
class PaywallDetailResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaywallDetailResponse>() {

    /**
     * selectName returns a key's position in this list, so branch 0 is appId and branch 10 is
     * review. Reordering these names without changing the branches would put values into the wrong
     * fields.
     */
    private val options = JsonReader.Options.of(
        "appId",
        "bundleId",
        "language",
        "productName",
        "title",
        "subtitle",
        "titleImageURI",
        "publisherImageURI",
        "manifest",
        "preview",
        "review",
    )

    /**
     * One String adapter serves all seven required string fields. The trailing name is only the
     * field name given to Moshi during lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "appId",
    )
    /**
     * Kept separate from stringAdapter because publisherImageURI is the only field whose JSON null
     * is accepted and stored as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "publisherImageURI",
    )
    /**
     * Types.newParameterizedType builds the List<PaywallManifestResponse> type, so Moshi supplies
     * a list adapter that delegates each element to the manifest adapter.
     */
    private val listOfPaywallManifestResponseAdapter = moshi.adapter<List<PaywallManifestResponse>>(
        Types.newParameterizedType(List::class.java, PaywallManifestResponse::class.java),
        emptySet(),
        "manifest",
    )
    private val listOfPaywallPreviewResponseAdapter = moshi.adapter<List<PaywallPreviewResponse>>(
        Types.newParameterizedType(List::class.java, PaywallPreviewResponse::class.java),
        emptySet(),
        "preview",
    )
    private val listOfPaywallReviewResponseAdapter = moshi.adapter<List<PaywallReviewResponse>>(
        Types.newParameterizedType(List::class.java, PaywallReviewResponse::class.java),
        emptySet(),
        "review",
    )

    /**
     * Expects the reader to be positioned at the start of a JSON object. Throws on an explicit
     * null in a required field, or when a required key is absent. If a key appears twice, the
     * later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): PaywallDetailResponse {
        // Null in these locals means the key has not been seen yet. The checks after endObject
        // turn any remaining null into a missing-property error.
        var appId: String? = null
        var bundleId: String? = null
        var language: String? = null
        var productName: String? = null
        var title: String? = null
        var subtitle: String? = null
        var titleImageUrl: String? = null
        // This local stays null both when the key is absent and when its value is null, so the two
        // cases cannot be told apart afterwards.
        var publisherImageURI: String? = null
        var manifest: List<PaywallManifestResponse>? = null
        var preview: List<PaywallPreviewResponse>? = null
        var review: List<PaywallReviewResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Key names match exactly, so a differently cased key such as "appid" returns -1 and
            // is skipped.
            when (reader.selectName(options)) {
                // A literal JSON null fails at once with unexpectedNull; an absent key is only
                // caught by missingProperty after the loop.
                0 -> appId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("appId", "appId", reader)

                1 -> bundleId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bundleId", "bundleId", reader)

                2 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("language", "language", reader)

                3 -> productName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productName", "productName", reader)

                4 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                5 -> subtitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)

                // Error messages give both the Kotlin name titleImageUrl and the JSON name
                // titleImageURI, because the two differ.
                6 -> titleImageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("titleImageUrl", "titleImageURI", reader)

                // No null check here, so a JSON null is stored and the field stays optional.
                7 -> publisherImageURI = nullableStringAdapter.fromJson(reader)

                8 -> manifest = listOfPaywallManifestResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("manifest", "manifest", reader)

                9 -> preview = listOfPaywallPreviewResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("preview", "preview", reader)

                10 -> review = listOfPaywallReviewResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("review", "review", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the whole value, including any nested object or
                    // array, keeps the reader in step for the next key.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required checks, so a missing field is reported only once the
        // whole object has been read.
        reader.endObject()
        // The constructor runs only after all ten required values are non-null. For example, a
        // payload without "review" throws missingProperty naming review.
        return PaywallDetailResponse(
            appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
            bundleId = bundleId ?: throw Util.missingProperty("bundleId", "bundleId", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader),
            productName = productName ?: throw Util.missingProperty("productName", "productName", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            titleImageUrl = titleImageUrl ?: throw Util.missingProperty(
                "titleImageUrl",
                "titleImageURI",
                reader,
            ),
            publisherImageURI = publisherImageURI,
            manifest = manifest ?: throw Util.missingProperty("manifest", "manifest", reader),
            preview = preview ?: throw Util.missingProperty("preview", "preview", reader),
            review = review ?: throw Util.missingProperty("review", "review", reader),
        )
    }

    /**
     * Writes keys in the same order as the options table, each through the delegate used to read
     * it.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: PaywallDetailResponse?,
    ) {
        // A null value is rejected, not written as JSON null. Callers that need nulls go through
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("appId")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("bundleId")
        stringAdapter.toJson(writer, value_.bundleId)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("productName")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("titleImageURI")
        stringAdapter.toJson(writer, value_.titleImageUrl)
        writer.name("publisherImageURI")
        // A null publisherImageURI is handed to the nullable delegate; the non-null string adapter
        // is never given a null.
        nullableStringAdapter.toJson(writer, value_.publisherImageURI)
        writer.name("manifest")
        listOfPaywallManifestResponseAdapter.toJson(writer, value_.manifest)
        writer.name("preview")
        listOfPaywallPreviewResponseAdapter.toJson(writer, value_.preview)
        writer.name("review")
        listOfPaywallReviewResponseAdapter.toJson(writer, value_.review)
        writer.endObject()
    }

    /**
     * The capacity 43 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 21 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("PaywallDetailResponse")
        append(')')
    }
}
