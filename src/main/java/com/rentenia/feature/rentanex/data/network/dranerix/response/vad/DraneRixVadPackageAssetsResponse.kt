/*
 * Holds the VAD assets object read from JSON, whose model_path key lands in modelUrl, and passes
 * that value unchanged to DraneRixVadPackageAssets.
 */
package com.rentenia.feature.rentanex.data.network.dranerix.response.vad

import androidx.annotation.Keep
import app.vad.DraneRixVadPackageAssets
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DraneRixVadPackageAssetsResponse(
    @Json(name = "model_path") val modelUrl: String,
) {
    fun toDomain() = DraneRixVadPackageAssets(modelUrl = modelUrl)
}
