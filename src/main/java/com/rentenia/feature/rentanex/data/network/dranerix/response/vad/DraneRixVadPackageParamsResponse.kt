package com.rentenia.feature.rentanex.data.network.dranerix.response.vad

import androidx.annotation.Keep
import app.vad.DraneRixVadPackageParams
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DraneRixVadPackageParamsResponse(
    @Json(name = "mode") val mode: String,
    @Json(name = "threshold") val threshold: Float,
    @Json(name = "sample_rate") val sampleRate: Long,
    @Json(name = "min_speech_duration_ms") val minSpeechDurationMs: Long,
    @Json(name = "min_silence_duration_ms") val minSilenceDurationMs: Long,
) {
    fun toDomain() = DraneRixVadPackageParams(
        mode = mode,
        threshold = threshold,
        sampleRate = sampleRate,
        minSpeechDurationMs = minSpeechDurationMs,
        minSilenceDurationMs = minSilenceDurationMs,
    )
}
