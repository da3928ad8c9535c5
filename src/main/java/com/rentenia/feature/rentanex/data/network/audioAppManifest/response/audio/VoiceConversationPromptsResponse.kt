/*
 * Holds the prompt texts for one voice. voiceId is required, the three lists default to empty, and
 * onboarding defaults to null when the JSON omits them.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.audio

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class VoiceConversationPromptsResponse(
    @Json(name = "voiceId")
    val voiceId: String,

    @Json(name = "intro")
    val intro: List<String> = emptyList(),

    @Json(name = "outro")
    val outro: List<String> = emptyList(),

    @Json(name = "thinkingFeedback")
    val thinkingFeedback: List<String> = emptyList(),

    @Json(name = "onboarding")
    val onboarding: String? = null
)
