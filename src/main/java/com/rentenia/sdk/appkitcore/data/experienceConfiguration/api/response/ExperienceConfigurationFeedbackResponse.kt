/*
 * Decodes the general feedback setting: an enabled flag plus a nested email object with a subject
 * and recipients.
 */
package com.rentenia.sdk.appkitcore.data.experienceConfiguration.api.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The email field is non-nullable, so the adapter rejects JSON without it even when enabled is
 * false.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ExperienceConfigurationFeedbackResponse(
    @Json(name = "enabled") val enabled: Boolean,
    @Json(name = "email") val email: ExperienceConfigurationEmailResponse
)
