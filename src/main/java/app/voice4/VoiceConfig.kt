/*
 * Gathers one voice setup: three dictionary word lists, the regular and instant command lists, the
 * set of wake words and two path strings. Equality, hashing and the text form are written out by
 * hand over all eight fields, in the same order each time.
 */
package app.voice4

data class VoiceConfig constructor(
val dictionaryCommand: List<String>,
val dictionaryWW: List<String>,
val dictionaryTelephonyCommands: List<String>,
val commands: ArrayList<VoiceCommand2>,
val instantCommands: ArrayList<VoiceCommand2>,
val wakeWords: Set<WakeWord>,
val commandsPath: String,
val wwPath: String,
){
    /**
     * The lists compare element by element in order, so the same commands in a different order
     * make two configs unequal, while wakeWords is a Set and ignores order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoiceConfig) return false
        return dictionaryCommand == other.dictionaryCommand &&
                dictionaryWW == other.dictionaryWW &&
                dictionaryTelephonyCommands == other.dictionaryTelephonyCommands &&
                commands == other.commands &&
                instantCommands == other.instantCommands &&
                wakeWords == other.wakeWords &&
                commandsPath == other.commandsPath &&
                wwPath == other.wwPath
    }

    override fun hashCode(): Int {
        var result = dictionaryCommand.hashCode()
        result = (31 * result + dictionaryWW.hashCode())
        result = (31 * result + dictionaryTelephonyCommands.hashCode())
        result = (31 * result + commands.hashCode())
        result = (31 * result + instantCommands.hashCode())
        result = (31 * result + wakeWords.hashCode())
        result = (31 * result + commandsPath.hashCode())
        result = (31 * result + wwPath.hashCode())
        return result
    }

    override fun toString(): String {
        return "VoiceConfig(dictionaryCommand=${dictionaryCommand}, " +
                "dictionaryWW=${dictionaryWW}, " +
                "dictionaryTelephonyCommands=${dictionaryTelephonyCommands}, " +
                "commands=${commands}, " +
                "instantCommands=${instantCommands}, " +
                "wakeWords=${wakeWords}, " +
                "commandsPath=${commandsPath}, " +
                "wwPath=${wwPath})"
    }
}
