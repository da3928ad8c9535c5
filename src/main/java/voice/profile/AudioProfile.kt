/*
 * Groups a profile id with its voice defaults, thinking loop and prompts.
 */
package voice.profile

data class AudioProfile(
    val id: String,
    val defaults: VoiceDefaults,
    val thinkingLoop: ThinkingLoop,
    val prompts: AudioPromptsDomain
)
