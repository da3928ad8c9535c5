/*
 * Groups the default, down and up presets; any of the three may be null.
 */
package app.presets

data class PresetsPersistentDto(
    val default: PresetPersistentDto?,
    val down: PresetPersistentDto?,
    val up: PresetPersistentDto?
)
