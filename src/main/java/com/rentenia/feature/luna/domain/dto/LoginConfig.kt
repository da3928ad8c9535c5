/*
 * Carries login settings for speech recognition, speech output, languages and device model as
 * JSON.
 */
package com.rentenia.feature.luna.domain.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property has a default, so every one must be passed when constructing, though each may be
 * null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class LoginConfig(
    @Json(name = "sttEncoding") val sttEncoding: String?,
    @Json(name = "inputLang") val inputLang: String?,
    @Json(name = "outputLang") val outputLang: String?,
    @Json(name = "ttsEnabled") val ttsEnabled: Boolean?,
    @Json(name = "sttEnabled") val sttEnabled: Boolean?,
    @Json(name = "deviceModel") val deviceModel: String?
)
