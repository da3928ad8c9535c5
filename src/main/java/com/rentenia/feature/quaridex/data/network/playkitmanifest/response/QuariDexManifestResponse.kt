/*
 * Holds the top-level manifest as parsed from JSON. version, type and ui are required, while
 * shortcuts and config may be absent or null.
 */
package com.rentenia.feature.quaridex.data.network.playkitmanifest.response

import androidx.annotation.Keep
import quaridex.manifest2.QuariDexManifest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class QuariDexManifestResponse(
    @Json(name = "version") val version: String,
    @Json(name = "type") val type: String,
    @Json(name = "ui") val ui: QuariDexManifestUiResponse,
    @Json(name = "shortcuts") val shortcuts: QuariDexManifestShortcutsResponse?,
    @Json(name = "config") val config: QuariDexManifestConfigResponse?,
) {
    internal fun toDomain(): QuariDexManifest = QuariDexManifest(
        version = version,
        type = type,
        ui = ui.toDomain(),
        shortcuts = shortcuts?.toDomain(),
        config = config?.toDomain(),
    )
}
