/*
 * Describes a wake word by source, text, phrases, confidence level and prompt flag, and maps its
 * supportedCommands names to SttCommand values the first time commands is read.
 */
package app.voice2

import speech.recognition.SttCommand

data class WakeWord(
    val wwType: RecognitionSource,
    val wakeWord: String,
    val phrases: List<String>,
    val confidenceLevel: Double,
    val prompt: Boolean,
    val supportedCommands: List<String>) {
    /**
     * Filled once by the commands getter and then reused; as a body property it takes no part in
     * equals or hashCode.
     */
    private var commandsCache: ArrayList<SttCommand>? = null

    val commands: ArrayList<SttCommand>
        get() {
            if (commandsCache == null) {
                commandsCache = arrayListOf()

                // Each supported name is matched case-insensitively against every SttCommand's
                // names, and the first matching enum value is added. Names with no match are
                // dropped, and a repeated name adds the command again.
                supportedCommands.forEach { sc ->
                    SttCommand.values().find {
                        it.names.any { name ->
                            name.equals(sc, ignoreCase = true)
                        }
                    }
                        ?.let { command ->
                            commandsCache?.add(command)
                        }
                }
            }
            // The same ArrayList is returned on every read, so a change a caller makes to it shows
            // up in later reads.
            return commandsCache!!
        }
}
