/*
 * Maps a JSON object of two optional floats, one required float and two required longs onto Kotlin
 * properties and copies them into the domain type DraneRixTtsPackageParams.
 */
package com.rentenia.feature.rentanex.data.network.dranerix.response.tts

import androidx.annotation.Keep
import app.tts.model.DraneRixTtsPackageParams
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class DraneRixTtsPackageParamsResponse(
    @Json(name = "noise_w") val noiseW: Float?,
    @Json(name = "noise_scale") val noiseScale: Float?,
    @Json(name = "speech_speed") val speechSpeed: Float,
    @Json(name = "sample_rate") val sampleRate: Long,
    @Json(name = "speaker_id") val speakerId: Long,
) {
    /**
     * No range checks or defaults are applied, so null noise values and any speed, rate or id pass
     * through as received.
     */
    public fun toDomain(): DraneRixTtsPackageParams =
        DraneRixTtsPackageParams(
            noiseW = noiseW,
            noiseScale = noiseScale,
            speechSpeed = speechSpeed,
            sampleRate = sampleRate,
            speakerId = speakerId,
        )
}
