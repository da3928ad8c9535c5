package com.rentenia.feature.rentanex.data.network.dranerix.response.tts

import androidx.annotation.Keep
import app.tts.model.DraneRixTtsPackage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DraneRixTtsPackageResponse(
    @Json(name = "pack_bytesize") val packBytesize: Long,
    @Json(name = "assets") val assets: DraneRixTtsPackageAssetsResponse,
    @Json(name = "params") val params: DraneRixTtsPackageParamsResponse,
    @Json(name = "engine") val engine: String,
) {
    fun toDomain() = DraneRixTtsPackage(
        packBytesize = packBytesize,
        assets = assets.toDomain(),
        params = params.toDomain(),
        engine = engine,
    )
}
