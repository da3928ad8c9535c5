/*
 * Holds one shortcut action as read from JSON; id, title, icon and type must be present and
 * non-null, while data is kept untyped and may be null, its shape depending on type.
 */
package com.rentenia.feature.rentanex.data.network.audioAppManifest.response.shortcut

import androidx.annotation.Keep
import com.rentenia.feature.rentanex.data.network.audioAppManifest.response.ui.AudioAppManifestUiIconResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AudioAppManifestShortcutActionResponse(
    @param:Json(name = "id") val id: String,
    @param:Json(name = "title") val title: String,
    @param:Json(name = "icon") val icon: AudioAppManifestUiIconResponse,
    @param:Json(name = "type") val type: String,
    @param:Json(name = "data") val data: Any?
)
