/*
 * Converts a VoiceConfiguration into the engine's VoiceConfig. Commands and telephony commands
 * become VoiceCommand2 entries. Wake words become a set of WakeWord values with the device origin
 * mapped to an engine type. Dictionaries and model paths are copied across as they are.
 */
package voice

import app.command.LanguageCommand
import app.command.LanguageWakeWord
import app.command.VoiceConfiguration
import app.command.model.DeviceOrigin
import app.voice4.EngineType
import app.voice4.VoiceCommand2
import app.voice4.VoiceConfig
import app.voice4.WakeWord
import app.voice4.WakeWordName

/**
 * The lists are cast to generic element types without a runtime check, so a wrong element type
 * fails only when an element is used.
 */
@Suppress("UNCHECKED_CAST")
object VoiceConfigurationMapper {

    fun toVoiceConfiguration(voiceConfiguration: VoiceConfiguration): VoiceConfig {
        val configuration = voiceConfiguration.configuration
        val commands = (configuration.commands as List<LanguageCommand>).mapEntries()
        val telephonyCommands = (configuration.telephonyCommands as List<LanguageCommand>).mapEntries()
        // toSet drops wake words that compare equal, so the set can be smaller than the source
        // list.
        val wakeWords = (configuration.wakeWords as List<LanguageWakeWord>)
            .map {
                WakeWord(
                    it.confidenceLevel,
                    it.phrases,
                    WakeWordName(it.wakeWordName),
                    when(it.type) {
                        DeviceOrigin.RENTENIA -> EngineType.RENTENIA
                        DeviceOrigin.NON_RENTENIA -> EngineType.NON_RENTENIA
                    },
                    it.enablePrompt,
                    it.commands as List<String>
                )
            }.toSet()
        val keyWordsModelPath = voiceConfiguration.keyWordsModelPath
        val wakeWordsModelPath = voiceConfiguration.wakeWordsModelPath
        val dictionaryCommand = configuration.commandsDictionary
        val dictionaryWW = configuration.wakeWordsDictionary
        val dictionaryTelephonyCommands = configuration.telephonyCommandsDictionary
        // Arguments are positional and must follow VoiceConfig's parameter order.
        return VoiceConfig(
            dictionaryCommand as List<String>,
            dictionaryWW as List<String>,
            dictionaryTelephonyCommands as List<String>,
            ArrayList(commands),
            ArrayList(telephonyCommands),
            wakeWords,
            keyWordsModelPath,
            wakeWordsModelPath
        )
    }

    /**
     * Keeps the sdkCommand, phrases and prompt flag of each LanguageCommand, in the same order.
     */
    fun List<LanguageCommand>.mapEntries() = map {
        VoiceCommand2(it.sdkCommand, it.phrases, it.enablePrompt)
    }
}
