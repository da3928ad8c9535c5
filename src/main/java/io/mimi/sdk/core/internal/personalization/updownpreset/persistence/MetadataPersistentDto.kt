/*
 * Holds the stored name, tech level and version metadata of a preset.
 */
package io.mimi.sdk.core.internal.personalization.updownpreset.persistence

import androidx.annotation.Keep

@Keep
data class MetadataPersistentDto(
    val name: String,
    val techLevel: Int,
    val version: Int
)
