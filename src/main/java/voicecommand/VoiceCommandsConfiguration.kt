package voicecommand

import app.command.model.LabeledItem
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage

/**
 * The voice-command setup that the commands screen labels its commands from
 * (app.voicecontrol.repository.VoiceControlRepository.voiceConfiguration).
 */
data class VoiceCommandsConfiguration(
    val configuration: CommandsConfiguration?,
)

/**
 * The configured wake words, the user's own command labels (searched first), the default ones and
 * the voice language.
 */
data class CommandsConfiguration(
    val wakeWords: List<ConfiguredWakeWord> = emptyList(),
    val userCommands: List<ConfiguredCommand> = emptyList(),
    val defaultCommands: List<ConfiguredCommand> = emptyList(),
    val language: VoiceLanguage? = null,
)

/** A configured wake word: its [item] gives its kind and label. */
data class ConfiguredWakeWord(val item: LabeledItem)

/** The [label] configured for [command]; a null or blank label takes the bundled text. */
data class ConfiguredCommand(val command: VoiceCommand, val label: String?)
