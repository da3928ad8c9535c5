package com.rentenia.feature.rentanex.data.network.voiceControlConfig

import agent.WakeWord
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WakeWordResponse(
    @Json(name = "wwType") val wwType: String,
    @Json(name = "wakeWord") val wakeWord: String,
    @Json(name = "phrases") val phrases: List<String>,
    @Json(name = "supportedCommands") val supportedCommands: List<String>,
    @Json(name = "prompt") val prompt: Boolean,
    @Json(name = "uiText") val uiText: String,
    @Json(name = "confidenceLevel") val confidenceLevel: Double,
) {
    /**
     * No validation happens here, so empty lists, empty strings and any confidenceLevel value
     * reach WakeWord exactly as they were parsed.
     */
    fun toDomain(): WakeWord =
        WakeWord(
            wwType = wwType,
            wakeWord = wakeWord,
            phrases = phrases,
            supportedCommands = supportedCommands,
            prompt = prompt,
            uiText = uiText,
            confidenceLevel = confidenceLevel,
        )
}
