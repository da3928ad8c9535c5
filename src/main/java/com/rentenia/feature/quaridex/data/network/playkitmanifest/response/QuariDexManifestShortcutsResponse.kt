/*
 * Holds one manifest shortcut as read from JSON, with every field required and non-null, and turns
 * it into the domain QuariDexManifestShortcuts.
 */
package com.rentenia.feature.quaridex.data.network.playkitmanifest.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import quaridex.manifest2.QuariDexManifestShortcuts

@Keep
@JsonClass(generateAdapter = true)
data class QuariDexManifestShortcutsResponse(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "icon") val icon: QuariDexManifestUiIconResponse,
    @Json(name = "categories") val categories: List<String>,
    @Json(name = "renderingType") val renderingType: String
) {
    /**
     * Fields are passed by position, so their order must match the domain constructor's
     * parameters; only icon needs its own conversion.
     */
    internal fun toDomain(): QuariDexManifestShortcuts =
        QuariDexManifestShortcuts(
            id,
            title,
            icon.toDomain(),
            categories,
            renderingType
        )
}
