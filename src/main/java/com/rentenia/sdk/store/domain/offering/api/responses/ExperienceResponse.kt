/*
 * Moshi model of one feature entry. The JSON key featureId maps to experienceId, and all four
 * fields, including the nested assets object, are required.
 */
package com.rentenia.sdk.store.domain.offering.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExperienceResponse(
    @Json(name = "featureId")
    val experienceId: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "assets")
    val assets: AssetsResponse
)
