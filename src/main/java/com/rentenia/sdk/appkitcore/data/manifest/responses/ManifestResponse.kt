/*
 * Top-level manifest response with optional firmware-update and voice-model sections, each
 * converted to its domain form.
 */
package com.rentenia.sdk.appkitcore.data.manifest.responses

import androidx.annotation.Keep
import com.rentenia.sdk.appkitcore.domain.dto.Manifest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class ManifestResponse(
    val fota: ManifestFirmwareCollectionResponse?,
    @Json(name = "voicemodel") val voices: ManifestIxmeLinCollectionResponse?,
) {
    /**
     * A null or missing section stays null in Manifest instead of failing.
     */
    fun toDomain() = Manifest(
        fota = fota?.toDomain(),
        voices = voices?.toDomain(),
    )
}
