/*
 * Display data for one voice command row: a label and an integer icon value.
 */
package app.crusher4

data class VoiceControlCommandViewState(
    val name: String,
    val icon: Int
)
