/*
 * Carries the six required strings of a license request; userId goes out under the JSON key sub.
 */
package com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LicenseRequestRequest(
    @Json(name = "sub")
    val userId: String,
    @Json(name = "token")
    val token: String,
    @Json(name = "appId")
    val appId: String,
    @Json(name = "productName")
    val productName: String,
    @Json(name = "bundleId")
    val bundleId: String,
    @Json(name = "licenseType")
    val licenseType: String
)
