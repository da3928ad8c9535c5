/*
 * Top-level Moshi model pairing non-null metadata with the presets object.
 */
package io.mimi.sdk.core.api.personalization.updownpreset

import com.squareup.moshi.Json

data class UpDownPresetDto(
    @Json(name = "metadata") val metadata: MetadataDto,
    @Json(name = "presets") val presets: PresetsDto,
)
