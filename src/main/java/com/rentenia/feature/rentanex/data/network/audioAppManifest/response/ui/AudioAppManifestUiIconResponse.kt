package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.ui

import agent.AudioAppManifestUiIcon
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is required in the JSON.
 */
@Keep
@JsonClass(generateAdapter = true)
data class AudioAppManifestUiIconResponse(
  @Json(name = "url") val url: String,
  @Json(name = "backgroundGradient") val backgroundGradient: List<String>,
  @Json(name = "gradientAngle") val gradientAngle: Int,
  @Json(name = "clipsToBounds") val clipsToBounds: Boolean,
) {

  /**
   * Copies each field unchanged, with no check of the URL, colors or angle here.
   */
  fun toDomain() = AudioAppManifestUiIcon(
    url = url,
    backgroundGradient = backgroundGradient,
    gradientAngle = gradientAngle,
    clipsToBounds = clipsToBounds,
  )
}
