/*
 * Holds one parsed package description (byte size, assets, parameters and engine text) read from
 * JSON under snake-case keys, and converts it to the app-level DraneRixVadPackage.
 */
package com.rentenia.feature.rentanex.data.network.dranerix.response.vad

import app.vad.DraneRixVadPackage
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DraneRixVadPackageResponse(
    @Json(name = "pack_bytesize") val packBytesize: Long,
    @Json(name = "assets") val assets: DraneRixVadPackageAssetsResponse,
    @Json(name = "params") val params: DraneRixVadPackageParamsResponse,
    @Json(name = "engine") val engine: String,
) {
    fun toDomain(): DraneRixVadPackage = DraneRixVadPackage(
        packBytesize = packBytesize,
        assets = assets.toDomain(),
        params = params.toDomain(),
        engine = engine,
    )
}
