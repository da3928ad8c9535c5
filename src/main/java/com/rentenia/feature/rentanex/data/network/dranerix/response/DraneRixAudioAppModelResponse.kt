package com.rentenia.feature.rentanex.data.network.dranerix.response

import dranerix.AudioAppModel
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DraneRixAudioAppModelResponse(
    @Json(name = "brand") val brand: String,
    @Json(name = "product") val product: String,
    @Json(name = "version") val version: String,
    @Json(name = "release") val release: String,
    @Json(name = "packages") val packages: List<DraneRixPackageResponse>,
) {
    /**
     * The package order is kept, because map walks the list in sequence.
     */
    fun toDomain(): AudioAppModel =
        AudioAppModel(
            brand = brand,
            product = product,
            version = version,
            release = release,
            packages = packages.map { it.toDomain() },
        )
}
