/*
 * Holds one bundle entry that Moshi decodes from the experience configuration JSON, including its
 * nested upgrade list; each Kotlin property reads the JSON key named in its @Json annotation.
 */
package com.rentenia.sdk.appkitcore.data.experienceConfiguration.api.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter rejects a missing or null value for any non-nullable property, while an
 * absent isLoginRequired falls back to null through its default.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ExperienceConfigurationBundleResponse(
    @Json(name = "bundleId") val bundleId: String,
    @Json(name = "isFreeOfCharge") val isFreeOfCharge: Boolean,
    @Json(name = "isLoginRequired") val isLoginRequired: Boolean? = null,
    @Json(name = "orderNumber") val orderNumber: Int,
    @Json(name = "status") val status: String,
    @Json(name = "upgrades") val upgrades: List<ExperienceConfigurationUpgradeResponse>,
    @Json(name = "addedAt") val addedAt: String,
    @Json(name = "requiredFwVersion") val requiredFwVersion: String?
)
