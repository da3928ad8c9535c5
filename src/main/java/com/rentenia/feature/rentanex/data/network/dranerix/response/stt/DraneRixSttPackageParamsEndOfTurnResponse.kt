/*
 * Carries six required Long timing values from an stt package's end-of-turn JSON and maps them to
 * the DraneRixSttParamsEndOfTurn domain type.
 */
package com.rentenia.feature.rentanex.data.network.dranerix.response.stt

import dranerix.DraneRixSttParamsEndOfTurn
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DraneRixSttPackageParamsEndOfTurnResponse(
    @Json(name = "speech_duration_ms") val speechDurationInMillis: Long,
    @Json(name = "silence_duration_ms") val silenceDurationInMillis: Long,
    @Json(name = "min_speech_duration_ms") val minSpeechDurationInMillisForPrediction: Long,
    @Json(name = "min_silence_duration_ms") val minSilenceDurationInMillisForPrediction: Long,
    @Json(name = "eot_timeout_ms") val eotTimeoutInMillis: Long,
    @Json(name = "max_time_interval") val maxTimeIntervalBetweenPredictions: Long,
) {

    /**
     * Arguments are passed by position and all share the Long type, so reordering either
     * constructor would silently swap values without a compile error.
     */
    fun toDomain(): DraneRixSttParamsEndOfTurn {
        return DraneRixSttParamsEndOfTurn(
            speechDurationInMillis,
            silenceDurationInMillis,
            minSpeechDurationInMillisForPrediction,
            minSilenceDurationInMillisForPrediction,
            eotTimeoutInMillis,
            maxTimeIntervalBetweenPredictions
        )
    }

}
