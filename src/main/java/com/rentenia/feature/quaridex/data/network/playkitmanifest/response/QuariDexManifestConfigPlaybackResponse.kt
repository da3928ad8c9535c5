package com.rentenia.feature.quaridex.data.network.playkitmanifest.response

import androidx.annotation.Keep
import quaridex.manifest2.QuariDexManifestConfigPlayback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class QuariDexManifestConfigPlaybackResponse(
    @Json(name = "androidMode") val androidMode: String,
) {
    /**
     * androidMode is passed on as the same string; nothing checks its value here.
     */
    internal fun toDomain() = QuariDexManifestConfigPlayback(
        androidMode = androidMode,
    )
}
