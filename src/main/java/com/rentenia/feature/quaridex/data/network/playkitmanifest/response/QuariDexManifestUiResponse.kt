/*
 * Holds a manifest UI entry, with a page url, an optional webSocketURL, a title and an icon, and
 * converts it to QuariDexManifestUi. webSocketURL is the only nullable field and defaults to null
 * when omitted.
 */
package com.rentenia.feature.quaridex.data.network.playkitmanifest.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import quaridex.manifest2.QuariDexManifestUi

@Keep
@JsonClass(generateAdapter = true)
data class QuariDexManifestUiResponse constructor(
    @Json(name = "url") val url: String,
    @Json(name = "webSocketURL") val webSocketURL: String? = null,
    @Json(name = "title") val title: String,
    @Json(name = "icon") val icon: QuariDexManifestUiIconResponse
) {
    /**
     * webSocketURL is passed through as it is, null included, and the icon goes through its own
     * conversion.
     */
    internal fun toDomain(): QuariDexManifestUi =
        QuariDexManifestUi(
            url,
            webSocketURL,
            title,
            icon.toDomain()
        )
}
