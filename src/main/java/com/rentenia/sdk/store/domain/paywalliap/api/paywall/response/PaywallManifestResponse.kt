/*
 * One manifest entry of a paywall: a required description and an icon address, read from JSON key
 * iconURI into iconUrl.
 */
package com.rentenia.sdk.store.domain.paywalliap.api.paywall.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaywallManifestResponse(
    @Json(name = "description") val description: String,
    @Json(name = "iconURI") val iconUrl: String,
)
