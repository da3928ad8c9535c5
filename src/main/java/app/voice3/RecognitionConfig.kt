package app.voice3

import app.command.LanguageCommand
import app.command.LanguageConfiguration
import app.command.LanguageWakeWord
import app.command.VoiceConfiguration
import app.command.model.LabeledItem

/*
 * The applied voice configuration under the names the recognition actions read it by
 * (CommandRecognitionAction, WakeWordAction).
 */

/** The configured language's commands and wake words, typed. */
@Suppress("UNCHECKED_CAST")
internal class ConfiguredLanguage(configuration: LanguageConfiguration) {

    /** The control commands. */
    val commands: List<LanguageCommand> = configuration.commands as List<LanguageCommand>

    /** The telephony commands (accept, reject), which the pack lists apart. */
    val customCommands: List<LanguageCommand> = configuration.telephonyCommands as List<LanguageCommand>

    val wakeWords: List<LanguageWakeWord> = configuration.wakeWords as List<LanguageWakeWord>
}

/** The language part of the configuration. */
internal val VoiceConfiguration.language: ConfiguredLanguage
    get() = ConfiguredLanguage(configuration)

/** Whether the headset plays the prompt when the command is heard. */
internal val LanguageCommand.feedback: Boolean
    get() = enablePrompt

/** The wake word's name, as the recogniser reports it when it hears the word. */
internal val LanguageWakeWord.phrase: String
    get() = wakeWordName

/** The wake word as the app knows it (assistant, AI app, generic ...). */
internal val LanguageWakeWord.domainWakeWord: LabeledItem
    get() = wakeWord

/** Whether the headset plays the prompt when the wake word is heard. */
internal val LanguageWakeWord.feedback: Boolean
    get() = enablePrompt
