/*
 * Maps one JSON record that pairs an upgrade identifier with a policy string, using a
 * Moshi-generated adapter.
 */
package com.rentenia.sdk.appkitcore.data.experienceConfiguration.api.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both properties are non-null, so the generated adapter throws when either key is missing or
 * null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ExperienceConfigurationPolicyRecordResponse(
    @Json(name = "upgradeId")
    val upgradeId: String,
    @Json(name = "policy")
    val policy: String
)
