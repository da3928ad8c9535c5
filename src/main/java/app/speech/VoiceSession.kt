package app.speech

import app.settings.PreferencesApi
import app.settings.PreferencesApiImpl
import app.voice2.VoiceCommand
import app.voice2.VoiceConfig
import app.voice2.WakeWord as WordState
import speech.recognition.WakeMode
import java.util.regex.Pattern

class VoiceSession(private val preferences: PreferencesApi, voiceConfig: VoiceConfig) {

    var currentWakeWord: WordState? = null

    var commands = voiceConfig.commands
    var instantCommands = voiceConfig.instantCommands

    var wakeWordTime  = 0L
    var lastInstantCommandTime = 0L

    var isRentenia = true

    var voiceConfig = voiceConfig
        private set

    /** The session's configuration (its wake words and commands); VoiceRecognizer.applyConfig replaces it. */
    var config: VoiceConfig
        get() = voiceConfig
        set(value) {
            voiceConfig = value
        }

    /** A wake word was heard and its command is still awaited. */
    fun isWakeWordActive(): Boolean = wakeWordTime != 0L

    /** The wake word picked on the assistant's sheet (the voice settings' label), null while none is picked. */
    fun pickedWakeWord(): String? = preferences.getWakeWord()

    /**
     * True when the wake mode is not WAKE_WORD, or in WAKE_WORD mode once wakeWordTime is
     * non-zero. Both casts throw ClassCastException unless preferences is a PreferencesApiImpl.
     */
    fun shouldListen(): Boolean =
        (wakeWordTime != 0L && (preferences as PreferencesApiImpl).getWakeMode() == WakeMode.WAKE_WORD) || (preferences as PreferencesApiImpl).getWakeMode() != WakeMode.WAKE_WORD


    companion object {

        @JvmStatic
        fun containsWord(sentence: String, word: String): Boolean {
            // The word is quoted, so regex characters in it match literally, and \b keeps it
            // whole: "stop" matches "please stop now" but not "stopped".
            return Pattern.compile("\\b" + Pattern.quote(word) + "\\b").matcher(sentence).find()
        }

        @JvmStatic
        fun expandAlternatives(list: List<VoiceCommand>): ArrayList<VoiceCommand> {
            val result = ArrayList<VoiceCommand>()
            list.forEach {
                if(it.phrases.size > 1){
                    it.phrases.forEach { word -> result.add(VoiceCommand(it.command, listOf(word), it.prompt)) }
                }else{
                    result.add(it)
                }
            }
            return result
        }
    }
}
