package voicecontrol.domain

import app.appkit2.Experience
import app.command.CommandDescriptor
import app.command.ExperienceConfig
import app.command.LanguageCommand
import app.command.LanguageConfiguration
import app.command.LanguageWakeWord
import app.command.ShortcutsConfig
import app.di12.AppContainer as AudioModel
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
        val welnoZa = AudioModel.rentaNex.collectFeatures().mapNotNull { it.toModel() }

        return commands.filter {
            when (it) {
                is ExperienceConfig -> containsPack(it.experienceId, welnoZa)
                is ShortcutsConfig -> true
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Same pruning as IxmeLinFilter.filterCatalog, but a pack counts once it is present, and the
     * caller supplies the controller.
     */
    suspend fun filterCatalogWithStt(languageConfig: LanguageConfiguration, voiceController: VoiceController): LanguageConfiguration {
        // Every experience of the config, a feature's sub-features too (extended voice control comes under voice control's feature).
        val experiences = AudioModel.rentaNex.pluginObjects.value.mapNotNull { it.toModel() }

        val enabledCommands = (languageConfig.commands as List<LanguageCommand>).filter {
            requiredFeatureIds(it.command).all { packName ->
                containsPack(packName, experiences)
            }

        }

        val enabledTelephonyCommands = (languageConfig.telephonyCommands as List<LanguageCommand>).filter {
            requiredFeatureIds(it.command).all { packName ->
                containsPack(packName, experiences)
            }
        }

        val modifiedWakeWordResult = (languageConfig.wakeWords as List<LanguageWakeWord>).map { wakeWord ->
            wakeWord.copy(commands =
                wakeWord.commands.filter { shCommandName ->
                    enabledCommands.any { languageCommand ->
                        voiceController.getNames(languageCommand.sdkCommand).any { it.equals(shCommandName.toString(), ignoreCase = true) }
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
            experiences.any { experienceName == it.type.id }
    }
}
