/*
 * Holds the logo images and logo text of an experience configuration payload. Moshi's generated
 * adapter maps the JSON keys ending in "URI" onto the properties ending in "Url".
 */
package com.rentenia.sdk.appkitcore.data.experienceConfiguration.api.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and has no default, so a missing or null key parses to null instead
 * of failing.
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class ExperienceConfigurationLogosResponse(

    @Json(name = "brandLogoImageURI")
    val brandImageUrl: String?,

    @Json(name = "zalmeMexImageURI")
    val zalmeMexImageUrl: String?,

    @Json(name = "earbudImageURI")
    val earbudImageUrl: String?,

    @Json(name = "zalmeMexImageText")
    val zalmeMexText : String?
)
