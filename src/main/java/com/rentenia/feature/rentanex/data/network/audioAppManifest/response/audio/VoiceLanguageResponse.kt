package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.audio

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import voice.profile.VoiceLanguage

@Keep
@JsonClass(generateAdapter = true)
data class VoiceLanguageResponse(
    @Json(name = "code") val code: String,
    @Json(name = "label") val label: String,
) {
    /**
     * Arguments are positional, so code then label must follow VoiceLanguage's parameter order.
     */
    fun toDomain(): VoiceLanguage =
        VoiceLanguage(
            code,
            label,
        )
}
