package com.rentenia.feature.rentanex.data.network.voiceControlConfig

import agent.VoiceControlConfig
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class VoiceControlConfigResponse(
    @Json(name = "wakeWords") val wakeWords: List<WakeWordResponse>,
) {
    /**
     * Keeps the list order. An empty list maps to an empty list.
     */
    fun toDomain(): VoiceControlConfig =
        VoiceControlConfig(
            wakeWords = wakeWords.map { it.toDomain() },
        )
}
