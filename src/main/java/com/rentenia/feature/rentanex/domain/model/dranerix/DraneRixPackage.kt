/*
 * Describes one language's package as read from JSON: its version, its total byte size and the
 * nested stt, tts and vad packages.
 */
package com.rentenia.feature.rentanex.domain.model.dranerix

import androidx.annotation.Keep
import app.dranerix.DraneRixSttPackage
import app.tts.model.DraneRixTtsPackage
import app.vad.DraneRixVadPackage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Json annotations map keys such as total_size_bytes onto the Kotlin property names; Keep
 * stops code shrinking from removing or renaming the class.
 */
@JsonClass(generateAdapter = true)
@Keep
data class DraneRixPackage(
    @Json(name = "language") val language: String,
    @Json(name = "version") val version: String,
    @Json(name = "total_size_bytes") val totalSizeInBytes: Long,
    @Json(name = "stt") val sttPackage: DraneRixSttPackage,
    @Json(name = "tts") val ttsPackage: DraneRixTtsPackage,
    @Json(name = "vad") val vadPackage: DraneRixVadPackage,
)
