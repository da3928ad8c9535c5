/*
 * Holds one language's system prompts as read from JSON; voices becomes an empty list when the key
 * is absent.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.audio

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SystemPromptsResponse(
    @Json(name = "languageCode") val languageCode: String,
    @Json(name = "voices") val voices: List<VoiceSystemPromptsResponse> = emptyList(),
)
