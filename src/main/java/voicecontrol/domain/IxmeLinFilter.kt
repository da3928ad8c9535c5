/*
 * Prunes voice-control command data against the experiences that rentaNex reports.
 * filterSupportedPacks keeps shortcut pairs, and keeps experience pairs only when isPackEnabled
 * finds that experience with a complete status. filterCatalog drops commands and telephony
 * commands whose required feature ids are not all enabled. It then trims each wake word's commands
 * to the names the stt controller gives for a kept command. isPackEnabled is the shared status
 * test for both paths.
 */
package voicecontrol.domain

import app.appkit2.Experience
import app.collections.Pair2
import app.command.CommandDescriptor
import app.command.ExperienceConfig
import app.command.LanguageCommand
import app.command.LanguageConfiguration
import app.command.LanguageWakeWord
import app.command.ShortcutsConfig
import app.plugins.isCompleteState
import app.di12.AppContainer as AudioModel
import app.voice4.VoiceController
import ixmelin.VoiceControlManager

class IxmeLinFilter(
    val repository: VoiceControlManager,
    val stt: VoiceController
) {

    suspend fun filterSupportedPacks(commands: List<Pair2<*, *>>): List<Pair2<*, *>> {
        return commands.filter {
            // If a pair's second element is null or not a CommandDescriptor, the cast throws, so
            // every pair must carry a descriptor.
            val commandDescriptor = it.second as CommandDescriptor

            when (commandDescriptor) {
                is ExperienceConfig -> {
                    // Features are fetched again for each ExperienceConfig entry, so n such
                    // entries cost n collectFeatures calls. Entries whose toModel gives null are
                    // skipped.
                    val welnoZa = AudioModel.rentaNex.collectFeatures().mapNotNull { it.toModel() }

                    isPackEnabled(commandDescriptor.experienceId, welnoZa)
                }
                is ShortcutsConfig -> true
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    suspend fun filterSupportedCommands(commands: List<Pair2<*, *>>): List<Pair2<*, *>> {
        val result = ArrayList<Pair2<*, *>>()
        val iterator = commands.iterator()
        if (!iterator.hasNext()) {
            return result
        }
        // A non-empty list always fails: a null entry matches no branch and any other entry fails the cast.
        if (iterator.next().second == null) {
            throw NoWhenBranchMatchedException()
        }
        throw ClassCastException()
    }

    suspend fun filterCatalog(languageConfig: LanguageConfiguration): LanguageConfiguration {
        // Every experience of the config, a feature's sub-features too (as IxmeLinRepositoryFilter.filterCatalogWithStt).
        val experiences = AudioModel.rentaNex.pluginObjects.value.mapNotNull { it.toModel() }
        // A command needing no features gets an empty id list, and all() is true on empty, so that
        // command is kept.
        val enabledCommands = (languageConfig.commands as List<LanguageCommand>).filter {
            requiredFeatureIds(it.command).all { packName ->
                isPackEnabled(packName, experiences)
            }

        }

        val enabledTelephonyCommands = (languageConfig.telephonyCommands as List<LanguageCommand>).filter {
            requiredFeatureIds(it.command).all { packName ->
                isPackEnabled(packName, experiences)
            }
        }

        // Wake words themselves are never dropped, even when left with no commands. A name
        // survives only if it matches, ignoring case, a name of a kept regular command; telephony
        // commands are not consulted.
        val modifiedWakeWordResult = (languageConfig.wakeWords as List<LanguageWakeWord>).map { wakeWord ->
            wakeWord.copy(commands =
                wakeWord.commands.filter { shCommandName ->
                    enabledCommands.any { languageCommand ->
                        stt.getNames(languageCommand.sdkCommand).any { it.equals(shCommandName.toString(), ignoreCase = true) }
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

    companion object {

        /**
         * Returns false when no experience has this type id. When several do, only the first one's
         * status decides.
         */
        fun isPackEnabled(experienceName: String, experiences: List<Experience>): Boolean {
            return experiences
                .firstOrNull { experienceName == it.type.id }
                ?.let { it.status.isCompleteState() }
                ?: false
        }
    }
}
