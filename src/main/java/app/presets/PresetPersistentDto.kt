/*
 * Holds one preset as a single string payload.
 */
package app.presets

data class PresetPersistentDto(
    val payload: String
)
