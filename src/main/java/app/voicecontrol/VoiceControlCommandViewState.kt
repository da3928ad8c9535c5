/*
 * Holds a voice-control command's display name and its icon as an Int.
 */
package app.voicecontrol

data class VoiceControlCommandViewState(val name: String, val icon: Int)
