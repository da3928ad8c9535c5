/*
 * Holds one paywall's detail payload parsed from JSON. Every field is required and non-null except
 * publisherImageURI. The manifest, preview and review lists each hold their own response type.
 */
package com.rentenia.sdk.store.domain.paywalliap.api.paywall.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generation reads the JSON key titleImageURI into titleImageUrl; every other key
 * matches its property name.
 */
@JsonClass(generateAdapter = true)
data class PaywallDetailResponse(
    @Json(name = "appId") val appId: String,
    @Json(name = "bundleId") val bundleId: String,
    @Json(name = "language") val language: String,
    @Json(name = "productName") val productName: String,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "titleImageURI") val titleImageUrl: String,
    @Json(name = "publisherImageURI") val publisherImageURI: String?,
    @Json(name = "manifest") val manifest: List<PaywallManifestResponse>,
    @Json(name = "preview") val preview: List<PaywallPreviewResponse>,
    @Json(name = "review") val review: List<PaywallReviewResponse>,
)
