/*
 * Maps one audio profile entry read from JSON into the domain AudioProfile. A missing defaults
 * object falls back to VoiceDefaultsResponse(), while thinkingLoop has no default and may be null.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.audio

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import voice.profile.AudioProfile
import voice.profile.ThinkingLoop
import voice.profile.VoiceDefaults

@Keep
@JsonClass(generateAdapter = true)
data class AudioProfileResponse(
    @Json(name = "id") val id: String,
    @Json(name = "defaults") val defaults: VoiceDefaultsResponse = VoiceDefaultsResponse(),
    @Json(name = "thinkingLoop") val thinkingLoop: ThinkingLoopResponse?,
    @Json(name = "prompts") val prompts: AudioProfilePromptsResponse,
) {
  /**
   * A null thinkingLoop still yields a ThinkingLoop, with both url and volumePercent null.
   */
  fun toDomain(): AudioProfile =
      AudioProfile(
          id,
          VoiceDefaults(defaults.cloudVoiceId, defaults.onDeviceVoiceId),
          ThinkingLoop(thinkingLoop?.url, thinkingLoop?.volumePercent),
          prompts.toDomain(),
      )
}
