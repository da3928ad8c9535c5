/*
 * Holds one language's conversation prompts as read from JSON; a missing voices key yields an
 * empty list.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.audio

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ConversationPromptsResponse(
    @Json(name = "languageCode") val languageCode: String,
    @Json(name = "voices") val voices: List<VoiceConversationPromptsResponse> = emptyList(),
)
