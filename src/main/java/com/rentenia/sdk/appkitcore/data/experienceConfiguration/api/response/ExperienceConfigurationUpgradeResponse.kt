/*
 * Describes one upgrade entry of an experience configuration as Moshi parses it from JSON, with
 * its policy records and the product identifiers it supports.
 */
package com.rentenia.sdk.appkitcore.data.experienceConfiguration.api.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fails when a non-null field is absent or null; isAudioApp falls back
 * to false only when missing, and stays null when the JSON sends null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ExperienceConfigurationUpgradeResponse(
    @Json(name = "categoryId") val categoryId: String,
    @Json(name = "orderNumber") val orderNumber: Int,
    @Json(name = "policy") val policy: List<ExperienceConfigurationPolicyRecordResponse>,
    @Json(name = "supportedProducts") val supportedProducts: List<String>,
    @Json(name = "upgradeId") val upgradeId: String,
    @Json(name = "isAudioApp") val isAudioApp: Boolean? = false,
    @Json(name = "bridaNix") val bridaNix: List<String>
)
