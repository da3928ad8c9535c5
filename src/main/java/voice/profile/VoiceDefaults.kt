/*
 * Names the default voice id for cloud and for on-device use.
 */
package voice.profile

data class VoiceDefaults(val cloudVoiceId: String, val onDeviceVoiceId: String)
