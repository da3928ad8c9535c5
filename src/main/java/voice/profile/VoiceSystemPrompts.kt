/*
 * Gives one voice its texts for unavailable, no-internet, quota-exceeded, voice-control-disabled
 * and subscription-required cases.
 */
package voice.profile

data class VoiceSystemPrompts(
    val voiceId: String,
    val unavailable: String,
    val noInternet: String,
    val quotaExceeded: String,
    val voiceControlDisabled: String,
    val subscriptionRequired: String
)
