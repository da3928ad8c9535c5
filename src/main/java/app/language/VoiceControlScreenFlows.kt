package app.language

import app.command.CommandSection
import app.command.StateAwareCommand
import app.command.StateAwareCommandSection
import app.command.model.LabeledItem
import app.command.model.RemoteCommand
import app.appkit2.FeatureId
import androidx.fragment.app.FragmentContainerView
import app.ui.compose2.ComposableLambda2
import app.voice3.BridaNixEntry
import ixmelin.VoiceControlRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import voicecontrol.domain.requiredFeatureIds

/**
 * The command sections of the voice-control screen, rebuilt whenever either configuration
 * changes: the supported configuration (`pendingCommand`: the pack's commands, the not purchased
 * ones included) and the applied one (`latestDevice`: the purchased ones), each as its (wake word,
 * command) pairs. A configuration that fails to map counts as none.
 */
internal fun commandSectionsFlow(repository: VoiceControlRepositoryImpl): Flow<List<StateAwareCommandSection>> {
    val hub = repository.voiceControlDataSource
    val available = hub.pendingCommand.filterNotNull()
        .map { repository.toVoiceControlViewState(it) }
        .catch { emit(emptyList()) }
    val supported = hub.latestDevice.filterNotNull()
        .map { repository.toVoiceControlViewState(it) }
        .catch { emit(emptyList()) }
    return combine(available, supported) { owners, searching -> stateAwareSections(repository, owners, searching) }
}

/**
 * The properties' sections in their order, each with the commands of [owners]: a command that is
 * also in [searching] is enabled; one that is not is kept, disabled, only when it needs extended
 * voice control (so the screen can offer the upgrade); the others are dropped. A section whose
 * commands are all dropped stays, empty.
 */
private fun stateAwareSections(
    repository: VoiceControlRepositoryImpl,
    owners: List<Pair<LabeledItem?, RemoteCommand>>,
    searching: List<Pair<LabeledItem?, RemoteCommand>>,
): List<StateAwareCommandSection> =
    repository.getProperties().commandSections.map { section: CommandSection ->
        StateAwareCommandSection(
            section.name,
            ArrayList(
                section.commands.mapNotNull { command ->
                    val supported = searching.firstOrNull { it.second == command }
                    val owned = owners.firstOrNull { it.second == command } ?: return@mapNotNull null
                    if (supported != null || requiredFeatureIds(command as RemoteCommand).contains(FeatureId.EXTENDED_VOICE_CONTROL.id)) {
                        StateAwareCommand(owned.first, owned.second, supported != null)
                    } else {
                        null
                    }
                },
            ),
        )
    }

/**
 * The cross-sell [entry] as the view the voice-control sheet embeds: a container with the entry's
 * view id, into which the host fragment puts the entry's fragment.
 */
internal fun bridaNixView(entry: BridaNixEntry): ComposableLambda2 = ComposableLambda2 { context, host ->
    FragmentContainerView(context).apply {
        id = entry.viewId
        host.childFragmentManager.beginTransaction()
            .replace(entry.viewId, entry.fragment)
            .commit()
    }
}
