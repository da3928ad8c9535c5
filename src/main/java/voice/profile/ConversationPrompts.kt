/*
 * Holds one language code's per-voice conversation prompts in a mutable ArrayList.
 */
package voice.profile

data class ConversationPrompts(val languageCode: String, val voices: ArrayList<VoiceConversationPrompts>)
