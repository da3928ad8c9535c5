/*
 * Holds the icon description read from JSON: image url, gradient colours, angle and clipping flag.
 * All four are required, and the class converts them into the domain QuariDexManifestUiIcon.
 */
package com.rentenia.feature.quaridex.data.network.playkitmanifest.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import quaridex.manifest2.QuariDexManifestUiIcon

@Keep
@JsonClass(generateAdapter = true)
data class QuariDexManifestUiIconResponse constructor(
    @Json(name = "url") val url: String,
    @Json(name = "backgroundGradient") val backgroundGradient: List<String>,
    @Json(name = "gradientAngle") val gradientAngle: Int,
    @Json(name = "clipsToBounds") val clipsToBounds: Boolean
) {
    /**
     * Arguments are positional and have to line up with the domain constructor's parameter order.
     */
    internal fun toDomain(): QuariDexManifestUiIcon =
        QuariDexManifestUiIcon(
            url,
            backgroundGradient,
            gradientAngle,
            clipsToBounds
        )
}
