package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.config

import agent.SpeechProcessing
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SpeechProcessingResponse(
  @Json(name = "onDeviceModelURL") val onDeviceModelURL: String?,
  @Json(name = "useCloudLanguages") val useCloudLanguages: Boolean?,
) {
  /**
   * Passes both fields through unchanged; a field absent from the JSON stays null in
   * SpeechProcessing.
   */
  fun toDomain() = SpeechProcessing(
      onDeviceModelURL = onDeviceModelURL,
      useCloudLanguages = useCloudLanguages,
  )
}
