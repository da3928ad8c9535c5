/*
 * A single purchased bundle as sent by the server. All five fields are required and non-null,
 * which PurchasedBundleJsonAdapter enforces when decoding.
 */
package com.rentenia.sdk.store.domain.paywalliap.api.purchase.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PurchasedBundle(
    @Json(name = "bundleId") val bundleId: String,
    @Json(name = "expiration") val expiration: Long,
    @Json(name = "featureIds") val featureIds: List<String>,
    @Json(name = "status") val status: String,
    @Json(name = "type") val type: String
)
