/*
 * Top-level promotion configuration, made up of a version, a web view link and the list of
 * promotions, all required when parsed.
 */
package com.rentenia.earbuds.data.configuration.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigurationPromotionResponse(
    @Json(name = "version") val version: String,
    @Json(name = "webViewLink") val webViewLink: String,
    @Json(name = "promotions") val promotions: List<PromotionResponse>
)
