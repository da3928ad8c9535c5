/*
 * Holds a purchased-bundles reply: the user id read from JSON "sub" and an optional bundle list.
 */
package com.rentenia.sdk.store.domain.paywalliap.api.purchase.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetPurchasedBundlesResponse(
    @Json(name = "sub") val userId: String,
    @Json(name = "bundleList") val bundleList: List<PurchasedBundle>?
)
