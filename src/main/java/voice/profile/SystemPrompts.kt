/*
 * Holds one language code's per-voice system prompts in a mutable ArrayList.
 */
package voice.profile

data class SystemPrompts(val languageCode: String, val voices: ArrayList<VoiceSystemPrompts>)
