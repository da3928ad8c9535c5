/*
 * Moshi data class for a JSON object with ten string fields, each bound to the JSON key of the
 * same name. All the fields are non-null, so the generated adapter throws a JsonDataException when
 * any of them is missing or null. @Keep holds the class through shrinking.
 */
package com.rentenia.sdk.appkitcore.data.appLinks.api.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DeviceLinksResponse(
    @Json(name = "zalmeMex") val zalmeMex: String,
    @Json(name = "customerSupport") val customerSupport: String,
    @Json(name = "findMy") val findMy: String,
    @Json(name = "multipointSupport") val multipointSupport: String,
    @Json(name = "privacyPolicy") val privacyPolicy: String,
    @Json(name = "storePrivacyPolicy") val storePrivacyPolicy: String,
    @Json(name = "termsConditions") val termsConditions: String,
    @Json(name = "storeTermsConditions") val storeTermsConditions: String,
    @Json(name = "userGuides") val userGuides: String,
    @Json(name = "announceCallerId") val announceCallerId: String
)
