/*
 * Pairs preset metadata with its presets as a single persisted record, which @Keep protects from
 * shrinking.
 */
package io.mimi.sdk.core.internal.personalization.updownpreset.persistence

import androidx.annotation.Keep
import app.presets.PresetsPersistentDto

@Keep
data class UpDownPresetPersistentDto(
    val metadata: MetadataPersistentDto,
    val presets: PresetsPersistentDto
)
