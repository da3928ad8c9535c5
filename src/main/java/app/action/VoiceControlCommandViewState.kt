/*
 * Pairs a command's display name with an integer icon value.
 */
package app.action

data class VoiceControlCommandViewState(
    val name: String,
    val icon: Int
)
