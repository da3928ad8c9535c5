/*
 * Gives one voice its intro, outro and thinking-feedback lines, plus an optional onboarding icon.
 */
package voice.profile

data class VoiceConversationPrompts(
    val voiceId: String,
    val intro: List<String>,
    val outro: List<String>,
    val thinkingFeedback: List<String>,
    val onboardingIcon: String?
)
