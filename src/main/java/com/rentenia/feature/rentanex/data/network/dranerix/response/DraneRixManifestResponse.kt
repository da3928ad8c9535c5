package com.rentenia.feature.rentanex.data.network.dranerix.response

import dranerix.DraneRixManifest
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is non-null, so the whole model object must be present.
 */
@Keep @JsonClass(generateAdapter = true)
data class DraneRixManifestResponse(
    @Json(name = "audioappmodel") val audioAppModel: DraneRixAudioAppModelResponse,
){
    fun toDomain(): DraneRixManifest =
        DraneRixManifest(
            audioAppModel = audioAppModel.toDomain(),
        )
}
