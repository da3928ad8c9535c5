/*
 * Holds an optional url and volumePercent read from JSON, and both stay null when absent.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.audio

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ThinkingLoopResponse(
    @Json(name = "url")
    val url: String?,

    @Json(name = "volumePercent")
    val volumePercent: Int?,
)
