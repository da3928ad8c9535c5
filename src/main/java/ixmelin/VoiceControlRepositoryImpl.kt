package ixmelin

import app.command.LanguageCommand
import app.command.LanguageWakeWord
import app.command.VoiceConfiguration
import app.command.VoiceControlProperties
import app.command.model.LabeledItem
import app.command.model.RemoteCommand
import app.state.PlayerState
import app.state.RepositoryHolder
import app.state.SensorStateHub
import app.voice4.VoiceController
import app.voicecontrol.repository.VoiceControlRepository
import kotlinx.coroutines.flow.MutableStateFlow
import voicecommand.VoiceCommandsConfiguration

/**
 * The voice-control repository of the voice-control module (ServiceLocator use cases,
 * ComponentProvider case 18): the feature properties that VoiceControlManager.initialize stores
 * in [propertiesDataSource], the externally set voice pack ([externalIxmeLinDataSource]) and the
 * voice-control state ([voiceControlDataSource]).
 */
class VoiceControlRepositoryImpl(
    val propertiesDataSource: RepositoryHolder,
    val externalIxmeLinDataSource: PlayerState,
    val voiceControlDataSource: SensorStateHub,
    val stt: VoiceController
) : VoiceControlRepository {

    /** Throws until VoiceControlManager.initialize has stored the properties (release() clears them). */
    override fun getProperties(): VoiceControlProperties =
        propertiesDataSource.repository ?: throw IllegalStateException("Voice control properties are not set")

    /** Nothing in the app sets a voice-command setup, so it stays null (the commands keep their bundled labels). */
    override val voiceConfiguration = MutableStateFlow<VoiceCommandsConfiguration?>(null)

    /**
     * The (wake word, remote command) pairs that [configuration] lets the user speak: for each wake
     * word, the control commands whose recognizer names (from [stt]) match one of the wake word's
     * supported command names, ignoring case; then the telephony commands, spoken without a wake
     * word (null). A wake word without supported commands contributes no pair.
     */
    fun toVoiceControlViewState(configuration: VoiceConfiguration): List<Pair<LabeledItem?, RemoteCommand>> {
        val language = configuration.configuration
        val commands = language.commands.filterIsInstance<LanguageCommand>()
        return language.wakeWords.filterIsInstance<LanguageWakeWord>().flatMap { wakeWord ->
            val supported = wakeWord.commands.map { it.toString() }
            commands
                .filter { command ->
                    stt.getNames(command.sdkCommand).any { name ->
                        supported.any { it.equals(name.toString(), ignoreCase = true) }
                    }
                }
                .map { command -> wakeWord.wakeWord to command.command }
        } + language.telephonyCommands.filterIsInstance<LanguageCommand>().map { command -> null to command.command }
    }
}
