/*
 * Decodes the email settings nested inside both feedback responses: a required subject and an
 * optional list of recipients.
 */
package com.rentenia.sdk.appkitcore.data.experienceConfiguration.api.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing recipients key yields null rather than an empty list, so callers must handle both
 * cases.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ExperienceConfigurationEmailResponse(
    @Json(name = "subject") val subject: String,
    @Json(name = "recipients") val recipients: List<String>? = null
)
