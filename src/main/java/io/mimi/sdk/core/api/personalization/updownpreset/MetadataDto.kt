/*
 * Holds the name, techLevel and version read from the JSON "metadata" object.
 */
package io.mimi.sdk.core.api.personalization.updownpreset

import com.squareup.moshi.Json

data class MetadataDto(
    @Json(name = "name") val name: String,
    @Json(name = "techLevel") val techLevel: Int,
    @Json(name = "version") val version: Int,
)
