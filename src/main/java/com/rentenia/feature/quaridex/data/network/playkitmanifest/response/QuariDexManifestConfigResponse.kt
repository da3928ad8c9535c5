package com.rentenia.feature.quaridex.data.network.playkitmanifest.response

import androidx.annotation.Keep
import quaridex.manifest2.QuariDexManifestConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class QuariDexManifestConfigResponse(
    @Json(name = "playback") val playback: QuariDexManifestConfigPlaybackResponse,
) {
    internal fun toDomain() = QuariDexManifestConfig(
        playback = playback.toDomain(),
    )
}
