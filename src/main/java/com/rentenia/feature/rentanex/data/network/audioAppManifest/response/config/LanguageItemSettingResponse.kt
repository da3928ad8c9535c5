/*
 * Holds one language entry from the JSON: code must be present and non-null, and label may be
 * missing or null.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.config

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LanguageItemSettingResponse(
  @Json(name = "code") val code: String,
  @Json(name = "label") val label: String?,
)
