/*
 * Pairs a required certificate object with a required signature string, each under the JSON key of
 * the same name.
 */
package com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyPurchaseResponse(
    @Json(name = "certificate")
    val certificate: CertificateResponse,
    @Json(name = "signature")
    val signature: String
)
