/*
 * Holds one filter's name, type and position, with the JSON key orderNumber filling the property
 * order.
 */
package com.rentenia.sdk.store.domain.offering.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class FilterResponse(
    @Json(name = "name")
    val name: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "orderNumber")
    val order: Int
)
