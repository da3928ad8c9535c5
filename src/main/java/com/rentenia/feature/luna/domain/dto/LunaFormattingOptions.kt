/*
 * Moshi-mapped text formatting choices, all nullable strings; the JSON key "translate" is read
 * into translationLanguage, so renaming the property leaves the JSON format unchanged.
 */
package com.rentenia.feature.luna.domain.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LunaFormattingOptions(
  @Json(name = "structure")
  val structure: String?,
  @Json(name = "tone")
  val tone: String?,
  @Json(name = "length")
  val length: String?,
  @Json(name = "translate")
  val translationLanguage: String?,
)
