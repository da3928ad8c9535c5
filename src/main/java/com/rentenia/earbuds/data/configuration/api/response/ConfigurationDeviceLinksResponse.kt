/*
 * Holds the eight link strings read from the configuration JSON; every property is non-null, so
 * its paired adapter rejects a payload where any of them is missing or null.
 */
package com.rentenia.earbuds.data.configuration.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigurationDeviceLinksResponse(
    @Json(name = "zalmeMex") val zalmeMex: String,
    @Json(name = "customerSupport") val customerSupport: String,
    @Json(name = "findMy") val findMy: String,
    @Json(name = "multipointSupport") val multipointSupport: String,
    @Json(name = "privacyPolicy") val privacyPolicy: String,
    @Json(name = "termsConditions") val termsConditions: String,
    @Json(name = "userGuides") val userGuides: String,
    @Json(name = "announceCallerId") val announceCallerId: String,
)
