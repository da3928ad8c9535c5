/*
 * Describes one wake word: its name, engine type, confidence level, trigger phrases, prompt flag
 * and the names of the commands it supports, with hand-written equality over all six fields.
 */
package app.voice4

public data class WakeWord constructor(
    val confidenceLevel: Double,
    val phrases: List<String>,
    val wakeWord: WakeWordName,
    val wwType: EngineType,
    val prompt: Boolean,
    val supportedCommands: List<String>,
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WakeWord) return false
        // confidenceLevel is compared with compareTo rather than ==, so NaN equals NaN and 0.0
        // differs from -0.0, which matches how Double.hashCode treats these values in hashCode
        // below.
        return confidenceLevel.compareTo(other.confidenceLevel) == 0 &&
                phrases == other.phrases &&
                wakeWord == other.wakeWord &&
                wwType == other.wwType &&
                prompt == other.prompt &&
                supportedCommands == other.supportedCommands
    }

    override fun hashCode(): Int {
        var result = confidenceLevel.hashCode()
        result = (31 * result + phrases.hashCode())
        result = (31 * result + wakeWord.hashCode())
        result = (31 * result + wwType.hashCode())
        result = (31 * result + prompt.hashCode())
        result = (31 * result + supportedCommands.hashCode())
        return result
    }

    override fun toString(): String {
        return "WakeWord(" +
            "confidenceLevel=$confidenceLevel, " +
            "phrases=$phrases, " +
            "wakeWord=$wakeWord, " +
            "wwType=$wwType, " +
            "prompt=$prompt, " +
            "supportedCommands=$supportedCommands)"
    }


}
