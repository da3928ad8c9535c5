/*
 * Immutable set of voice recognition settings: word dictionaries, commands and wake words, model
 * paths, and Whisper prompt, language and translate options. enabledCommands defaults to the full
 * commands list.
 */
package app.voice2

data class VoiceConfig(
    val dictionaryCommand: List<String>,
    val dictionaryWW: List<String>,
    val dictionaryTelephonyCommands: List<String>,
    val commands: List<VoiceCommand>,
    val wakeWords: Set<WakeWord>,
    val instantCommands: List<VoiceCommand>,
    val commandsPath: String,
    val wwPath: String,
    val whisperWwPrompts: String?,
    val whisperCwPrompts: String?,
    val whisperTelephonyPrompts: String?,
    val whisperLanguage: String,
    val whisperTranslate: Boolean,
    /** The commands switched on (VoiceRecognizer.applyConfig hands them to the session); all by default. */
    val enabledCommands: List<VoiceCommand> = commands
) {
    companion object {
        /**
         * Wraps each word in quotes and appends "[unk]" last, e.g. ["on","off"] gives ["on",
         * "off","[unk]"]; an empty collection gives null.
         */
        fun Collection<String>.toDictionaryArray(): String? {
            return if (isNotEmpty()) {
                val dictionary = map { "\"$it\"" }.joinToString()
                "[$dictionary,\"[unk]\"]"
            } else {
                null
            }
        }
    }
}
