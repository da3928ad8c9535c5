/*
 * Decodes the device feedback setting, which is an enabled flag plus a nested email object.
 */
package com.rentenia.sdk.appkitcore.data.experienceConfiguration.api.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Has the same shape as ExperienceConfigurationFeedbackResponse, but is a separate type.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ExperienceConfigurationDeviceFeedbackResponse(
    @Json(name = "enabled") val enabled: Boolean,
    @Json(name = "email") val email: ExperienceConfigurationEmailResponse
)
