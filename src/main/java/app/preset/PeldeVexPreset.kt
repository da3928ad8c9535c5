/*
 * Holds a preset as two strings, payload and id, with value equality.
 */
package app.preset

data class PeldeVexPreset(
    val payload: String,
    val id: String,
)
