/*
 * Describes the top-level experience configuration payload that Moshi parses with its generated
 * adapter. It nests the feedback, device feedback, bundle, category order and logo responses, and
 * reads the "feedback" key into appFeedback.
 */
package com.rentenia.sdk.appkitcore.data.experienceConfiguration.api.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class ExperienceConfigurationResponse(
    @Json(name = "appId")
    val appId: String,

    @Json(name = "feedback")
    val appFeedback: ExperienceConfigurationFeedbackResponse,

    @Json(name = "deviceFeedback")
    val deviceFeedback: ExperienceConfigurationDeviceFeedbackResponse? = null,

    @Json(name = "bundles")
    val bundles: List<ExperienceConfigurationBundleResponse>,

    @Json(name = "categoryOrder")
    val categoryOrder: List<ExperienceConfigurationCategoryOrderResponse>,

    @Json(name = "categoryViewEnabled")
    val categoryViewEnabled: Boolean,

    @Json(name = "productId")
    val productId: String,

    @Json(name = "tier")
    val tier: String,

    @Json(name = "minimalFwVersion")
    val minimalFwVersion: String,

    @Json(name = "renteniaVersion")
    val renteniaVersion: String?,

    @Json(name = "logos")
    val logos: ExperienceConfigurationLogosResponse?
)
