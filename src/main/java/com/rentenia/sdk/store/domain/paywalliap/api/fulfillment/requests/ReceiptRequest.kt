/*
 * Holds a purchase receipt; packageName and token are required, while productId and subscriptionId
 * may be null.
 */
package com.rentenia.sdk.store.domain.paywalliap.api.fulfillment.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptRequest(
    @Json(name = "packageName")
    val packageName: String,
    @Json(name = "productId")
    val productId: String?,
    @Json(name = "subscriptionId")
    val subscriptionId: String?,
    @Json(name = "token")
    val token: String
)
