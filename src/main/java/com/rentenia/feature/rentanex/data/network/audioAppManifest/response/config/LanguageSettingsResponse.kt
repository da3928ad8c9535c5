/*
 * Models the language settings block: a required isAvailable flag, an optional default string and
 * an optional list of language entries, each of which needs a code.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.config

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LanguageSettingsResponse(
  @Json(name = "isAvailable") val isAvailable: Boolean,
  @Json(name = "default") val default: String?,
  @Json(name = "available") val available: List<LanguageItemSettingResponse>?,
)
