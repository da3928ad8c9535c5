/*
 * Moshi data class with three non-null string fields keyed by their @Json names. Its generated
 * adapter fails on a missing or null field.
 */
package com.rentenia.sdk.appkitcore.data.appLinks.api.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AppLinksResponse(
    @Json(name = "termsConditions") val termsConditions: String,
    @Json(name = "privacyPolicy") val privacyPolicy: String,
    @Json(name = "customerSupport") val customerSupport: String,
)
