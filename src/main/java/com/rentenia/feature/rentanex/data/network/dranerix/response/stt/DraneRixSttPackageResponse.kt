package com.rentenia.feature.rentanex.data.network.dranerix.response.stt

import app.dranerix.DraneRixSttPackage
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four keys are required and unknown keys are ignored. pack_bytesize must fit in a Long.
 */
@Keep
@JsonClass(generateAdapter = true)
data class DraneRixSttPackageResponse(
    @Json(name = "pack_bytesize") val packBytesize: Long,
    @Json(name = "assets") val assets: DraneRixSttPackageAssetsResponse,
    @Json(name = "params") val params: DraneRixSttPackageParamsResponse,
    @Json(name = "engine") val engine: String,
) {

    fun toDomain() = DraneRixSttPackage(
        packBytesize,
        assets.toDomain(),
        params.toDomain(),
        engine,
    )
}
