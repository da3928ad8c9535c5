/*
 * Holds the model_path value of an stt package's assets and copies it into a
 * DraneRixSttPackageAssets domain object. @Keep stops code shrinking from removing or renaming it.
 */
package com.rentenia.feature.rentanex.data.network.dranerix.response.stt

import app.dranerix.DraneRixSttPackageAssets
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DraneRixSttPackageAssetsResponse(
    @Json(name = "model_path") val modelUrl: String,
) {

    fun toDomain(): DraneRixSttPackageAssets {
        return DraneRixSttPackageAssets(modelUrl)
    }

}
