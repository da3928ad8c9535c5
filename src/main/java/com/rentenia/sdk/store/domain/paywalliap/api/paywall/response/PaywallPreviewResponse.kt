/*
 * One preview entry of a paywall, pairing a required audio address with a required image address.
 */
package com.rentenia.sdk.store.domain.paywalliap.api.paywall.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaywallPreviewResponse(
    @Json(name = "audioURI") val audioUrl: String,
    @Json(name = "imageURI") val imageUrl: String,
)
