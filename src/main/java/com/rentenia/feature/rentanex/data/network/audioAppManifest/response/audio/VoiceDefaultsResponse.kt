/*
 * Holds the default cloud and on-device voice identifiers read from JSON; each becomes an empty
 * string when its key is absent.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.audio

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class VoiceDefaultsResponse(
    @Json(name = "cloudVoiceId") val cloudVoiceId: String = "",
    @Json(name = "onDeviceVoiceId") val onDeviceVoiceId: String = "",
)
