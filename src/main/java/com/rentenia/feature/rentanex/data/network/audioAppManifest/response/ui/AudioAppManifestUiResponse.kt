package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.ui

import agent.AudioAppManifestUi
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AudioAppManifestUiResponse (
  @Json(name = "url") val url: String,
  @Json(name = "title") val title: String,
  @Json(name = "icon") val icon: AudioAppManifestUiIconResponse,
  @Json(name = "webSocketURL") val webSocketURL: String?,
  @Json(name = "bannerURL") val bannerUrl: String?,
) {

  fun toDomain() = AudioAppManifestUi(
    url = url,
    webSocketURL = webSocketURL,
    title = title,
    icon = icon.toDomain(),
    bannerUrl = bannerUrl,
  )
}
