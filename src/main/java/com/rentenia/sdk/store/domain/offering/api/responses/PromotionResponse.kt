/*
 * Describes one promotion. The two image URIs and the link may be null, while description, type,
 * order and id may not. The properties order and id are read from orderNumber and promotionId.
 */
package com.rentenia.sdk.store.domain.offering.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PromotionResponse(

    @Json(name = "backgroundImageURI")
    val backgroundImage: String?,

    @Json(name = "iconImageURI")
    val iconImage: String?,

    @Json(name = "link")
    val link: String?,

    @Json(name = "description")
    val description: String,

    @Json(name = "type")
    val type: String,

    @Json(name = "orderNumber")
    val order: Int,

    @Json(name = "promotionId")
    val id: String
)
