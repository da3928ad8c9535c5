/*
 * Holds the prompt texts tied to one voiceId, one per condition such as no internet or exceeded
 * quota. voiceId is required, and each prompt becomes an empty string when its key is absent.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.audio

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class VoiceSystemPromptsResponse(
    @Json(name = "voiceId") val voiceId: String,
    @Json(name = "unavailable") val unavailable: String = "",
    @Json(name = "noInternet") val noInternet: String = "",
    @Json(name = "quotaExceeded") val quotaExceeded: String = "",
    @Json(name = "voiceControlDisabled") val voiceControlDisabled: String = "",
    @Json(name = "subscriptionRequired") val subscriptionRequired: String = "",
    @Json(name = "noVoiceModelFound") val noVoiceModelFound: String = "",
)
