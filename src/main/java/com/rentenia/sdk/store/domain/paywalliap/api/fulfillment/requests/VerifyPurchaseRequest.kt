/*
 * Holds a required license request and an optional receipt, read and written under the JSON keys
 * shown.
 */
package com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyPurchaseRequest(
    @Json(name = "licenseRequest")
    val licenseRequest: LicenseRequestRequest,
    @Json(name = "receipt")
    val receipt: ReceiptRequest?
)
