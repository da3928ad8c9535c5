/*
 * One user review of a paywall: a required comment string and a required integer rating.
 */
package com.rentenia.sdk.store.domain.paywalliap.api.paywall.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaywallReviewResponse(
    @Json(name = "comment") val comment: String,
    @Json(name = "rating") val rating: Int,
)
