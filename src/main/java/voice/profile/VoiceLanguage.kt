/*
 * Pairs a language code with a label string, with no checks.
 */
package voice.profile

data class VoiceLanguage(val code: String, val label: String)
