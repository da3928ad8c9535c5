/*
 * Holds the parsed audio section and maps it to AudioAppAudioDomain, converting each profile and
 * turning an absent or null profiles list into an empty list.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.audio

import androidx.annotation.Keep
import voice.profile.AudioAppAudioDomain
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AudioAppManifestAudioResponse(
    @Json(name = "profiles")
    val profiles: List<AudioProfileResponse>? = null
) {

    fun toDomain(): AudioAppAudioDomain =
        AudioAppAudioDomain(
            profiles?.map { it.toDomain() } ?: emptyList()
        )
}
