package voicecontrol.domain

import app.appkit2.Experience
import app.command.CommandDescriptor
import app.command.ExperienceConfig
import app.command.LanguageConfiguration
import app.command.ShortcutsConfig
import app.di12.AppContainer as AudioModel
import app.ui.util.MiscUtils
import app.voice4.VoiceController
import ixmelin.VoiceControlManager

class IxmeLinRepositoryFilter(
    val repository: VoiceControlManager,
) {

    /**
     * Features are collected once for the whole list. Unlike IxmeLinFilter, containsPack checks
     * presence only, not status.
     */
    suspend fun filterAvailablePacks(commands: ArrayList<CommandDescriptor>): List<CommandDescriptor> {
        val welnoZa = AudioModel.rentaNex.collectFeatures()

        return commands.filter {
            when (it) {
                is ExperienceConfig -> containsPack(it.experienceId, welnoZa)
                is ShortcutsConfig -> true
            }
        }
    }

    /**
     * Same pruning as IxmeLinFilter.filterCatalog, but a pack counts once it is present, and the
     * caller supplies the controller.
     */
    suspend fun filterCatalogWithStt(languageConfig: LanguageConfiguration, voiceController: VoiceController): LanguageConfiguration {
        val experiences = AudioModel.rentaNex.collectFeatures()

        val enabledCommands = languageConfig.commands.filter {
            MiscUtils.getRequiredFeatures(it.command).all { packName ->
                containsPack(packName, experiences)
            }

        }

        val enabledTelephonyCommands = languageConfig.telephonyCommands.filter {
            MiscUtils.getRequiredFeatures(it.command).all { packName ->
                containsPack(packName, experiences)
            }
        }

        val modifiedWakeWordResult = languageConfig.wakeWords.map { wakeWord ->
            wakeWord.withCommands(
                wakeWord.commands.filter { shCommandName ->
                    enabledCommands.any { languageCommand ->
                        voiceController.getNames(languageCommand.sdkCommand).contains(shCommandName)
                    }
                }
            )
        }

        return languageConfig.copy(
            commands = enabledCommands,
            telephonyCommands = enabledTelephonyCommands,
            wakeWords = modifiedWakeWordResult
        )
    }

    suspend fun filterNonNullEntries(semanticsInfo: List<*>): List<Any?> {
        AudioModel.rentaNex.collectFeatures()
        val result = ArrayList<Any?>()
        val iterator = semanticsInfo.iterator()
        if (!iterator.hasNext()) {
            return result
        }
        // A non-empty list always fails: a null entry matches no branch and any other entry fails the cast.
        if (iterator.next() == null) {
            throw NoWhenBranchMatchedException()
        }
        throw ClassCastException()
    }

    companion object {
        /**
         * True when any experience has this type, whatever its status. An empty list gives false.
         */
        fun containsPack(experienceName: String, experiences: List<Experience>): Boolean =
            experiences.any { experienceName == it.type.value }
    }
}
