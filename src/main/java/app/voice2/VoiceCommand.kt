/*
 * Binds an SttCommand to its phrases and prompt flag, copying the command's names into a mutable
 * property at construction.
 */
package app.voice2

import speech.recognition.SttCommand

data class VoiceCommand(
    val command: SttCommand,
    val phrases: List<String>,
    val prompt: Boolean) {
    /**
     * Declared in the class body, so equals, hashCode, toString and copy ignore it, and a copy
     * starts again from command.names.
     */
    var names: List<String> = command.names
    companion object {
        private val NUMBER_WORDS = hashMapOf(
            "one" to 1,
            "two" to 2,
            "three" to 3,
            "four" to 4,
            "five" to 5
        )
    }

    init {
        lazy {
            phrases + phrases.mapNotNull { phrase ->
                NUMBER_WORDS.entries.firstOrNull { it.value.toString() == phrase }?.key
            }
        }
    }
}
