/*
 * Holds seven license fields read from short JSON keys. The Kotlin names differ for sub, lid, bid
 * and fid, and every field is required and non-null.
 */
package com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LicenseInstallResponse(
    @Json(name = "sub")
    val deviceId: String,
    @Json(name = "token")
    val token: String,
    @Json(name = "lid")
    val lId: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "expiration")
    val expiration: Long,
    @Json(name = "bid")
    val bundleId: String,
    @Json(name = "fid")
    val featureIds: List<String>
)
