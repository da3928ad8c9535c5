package com.rentenia.feature.rentanex.data.network.dranerix.response

import com.rentenia.feature.rentanex.data.network.dranerix.response.stt.DraneRixSttPackageResponse
import com.rentenia.feature.rentanex.data.network.dranerix.response.tts.DraneRixTtsPackageResponse
import com.rentenia.feature.rentanex.data.network.dranerix.response.vad.DraneRixVadPackageResponse
import com.rentenia.feature.rentanex.domain.model.dranerix.DraneRixPackage
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep @JsonClass(generateAdapter = true)
data class DraneRixPackageResponse(
    @Json(name = "language") val language: String,
    @Json(name = "version") val version: String,
    @Json(name = "total_size_bytes") val totalSizeInBytes: Long,
    @Json(name = "stt") val sttPackage: DraneRixSttPackageResponse,
    @Json(name = "tts") val ttsPackage: DraneRixTtsPackageResponse,
    @Json(name = "vad") val vadPackage: DraneRixVadPackageResponse,
    ) {
    /**
     * Language, version and size are copied across unchanged; only the three sub-packages are
     * converted.
     */
    fun toDomain(): DraneRixPackage =
        DraneRixPackage(
            language = language,
            version = version,
            totalSizeInBytes = totalSizeInBytes,
            sttPackage = sttPackage.toDomain(),
            ttsPackage = ttsPackage.toDomain(),
            vadPackage = vadPackage.toDomain(),
        )
}
