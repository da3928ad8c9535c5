package com.rentenia.feature.rentanex.data.network.audioAppManifest.response

import agent.AudioAppManifest
import androidx.annotation.Keep
import com.rentenia.feature.rentanex.data.network.audioAppManifest.response.audio.AudioAppManifestAudioResponse
import com.rentenia.feature.rentanex.data.network.audioAppManifest.response.config.AudioAppManifestConfigResponse
import com.rentenia.feature.rentanex.data.network.audioAppManifest.response.shortcut.AudioAppManifestShortcutsResponse
import com.rentenia.feature.rentanex.data.network.audioAppManifest.response.ui.AudioAppManifestUiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@Keep
@JsonClass(generateAdapter = true)
data class AudioAppManifestResponse(
    @Json(name = "appId") val appId: String?,
    @Json(name = "version") val version: String,
    @Json(name = "type") val type: String,
    @Json(name = "analyticsType") val analyticsType: String?,
    @Json(name = "wakeWords") val wakeWords: List<AudioAppManifestWakeWordResponse>?,
    @Json(name = "ui") val ui: AudioAppManifestUiResponse,
    @Json(name = "audio") val audio: AudioAppManifestAudioResponse?,
    @Json(name = "config") val config: AudioAppManifestConfigResponse?,
    @Json(name = "shortcuts") val shortcuts: AudioAppManifestShortcutsResponse?,
) {
    /**
     * A missing wake word list becomes an empty list, while missing audio, config and shortcuts
     * stay null. moshi is only passed on to the shortcuts conversion.
     */
    fun toDomain(moshi: Moshi): AudioAppManifest {
        return AudioAppManifest(
            version = version,
            type = type,
            analyticsType = analyticsType,
            wakeWords = wakeWords?.map { it.toDomain() }.orEmpty(),
            ui = ui.toDomain(),
            audio = audio?.toDomain(),
            config = config?.toDomain(),
            shortcuts = shortcuts?.toDomain(moshi)
        )
    }
}
