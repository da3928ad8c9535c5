/*
 * Pairs a VoiceCommand with its trigger phrases and a prompt flag, with equality and hashing over
 * all three fields.
 */
package app.voice4

data class VoiceCommand2 constructor(
    val command: VoiceCommand,
    val phrases: List<String>,
    val prompt: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoiceCommand2) return false
        return command == other.command &&
                phrases == other.phrases &&
                prompt == other.prompt
    }

    override fun hashCode(): Int {
        var result = command.hashCode()
        result = (31 * result + phrases.hashCode())
        result = (31 * result + prompt.hashCode())
        return result
    }

    /**
     * The printed name is VoiceCommand, not VoiceCommand2, so log lines show that name for
     * instances of this class.
     */
    override fun toString(): String {
        return "VoiceCommand(command=${command}, phrases=${phrases}, prompt=${prompt})"
    }


}
