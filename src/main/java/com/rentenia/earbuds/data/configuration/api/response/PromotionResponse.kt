/*
 * Describes one promotion. The Json names map backgroundImageURI and iconImageURI onto the
 * Url-named properties, and orderNumber is the only integer field.
 */
package com.rentenia.earbuds.data.configuration.api.response

import com.squareup.moshi.Json

class PromotionResponse(
    @Json(name = "backgroundImageURI") val backgroundImageUrl: String,
    @Json(name = "description") val description: String,
    @Json(name = "link") val link: String,
    @Json(name = "iconImageURI") val iconImageUrl: String,
    @Json(name = "promotionId") val promotionId: String,
    @Json(name = "orderNumber") val orderNumber: Int,
    @Json(name = "type") val type: String
)
