/*
 * Moshi model of the app's three link strings, each required and read from the JSON key of the
 * same name.
 */
package com.rentenia.earbuds.data.configuration.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigurationAppLinksResponse(
    @Json(name = "termsConditions")
    val termsConditions: String,
    @Json(name = "privacyPolicy")
    val privacyPolicy: String,
    @Json(name = "customerSupport")
    val customerSupport: String
)
