/*
 * Moshi-mapped login state in which every field is nullable, so a JSON body that lacks any key
 * still parses; @Keep stops code shrinking from removing or renaming the class.
 */
package com.rentenia.feature.luna.domain.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LoginSubject(
  @Json(name = "authenticated")
  val authenticated: Boolean?,
  @Json(name = "subjectId")
  val subjectId: String?,
  @Json(name = "appId")
  val appId: String?,
  @Json(name = "deviceId")
  val deviceId: String?,
  @Json(name = "productName")
  val productName: String?,
)
