package app.settings.ui2

import app.display.ButtonDestinationShortcut
import app.shortcut2.ShortcutInjector
import app.shortcut2.ShortcutManager
import app.touch.TouchCommand
import control.ControlAction
import kotlinx.coroutines.CoroutineScope
import touchcontrols.TouchControlLoader

/**
 * A task CommandAssignFragment launches in the command sheet's view model scope. [kind] 2 (the
 * one the sheet starts when it is built and on each RefreshRequested of the touch-controls screen)
 * reads the bound headset's touch controls again, through the same graph and loader as
 * AssignCommandViewModel.load, into the [sheet]'s state: the headset's gestures, the selected one
 * (the first until the user picks one) and the commands it holds. [kind] 3 puts [command] on the
 * selected gesture of the headset, then reads the touch controls back as kind 2 does.
 */
class SheetTask(
    private val kind: Int,
    private val sheet: GestureViewModel? = null,
    private val command: ControlAction? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val graph = ShortcutInjector.graph
        val controls = TouchControlLoader(
            graph.dependencies().touchControlStore(),
            graph.dependencies().configRepository.value,
        ).loadTouchControls()
        val sheet = sheet ?: return
        val state = sheet.state.value as CommandsState
        val gestures = controls?.availableCommands?.keys.orEmpty().associateBy { ButtonDestinationShortcut(it).format() }
        val selected = state.selectedDestination?.takeIf { it in gestures } ?: gestures.keys.firstOrNull()
        if (kind == 3 && command != null && selected != null) {
            ShortcutManager.getRentenia().touchControlUseCase.repository.setCommand(gestures.getValue(selected), command)
            return SheetTask(2, sheet).invoke(scope)
        }
        sheet.state.value = state.copy(
            isLoading = false,
            destinations = gestures.keys.toList(),
            selectedDestination = selected,
            selectedCommands = controls?.assignedCommands?.get(gestures[selected]).orEmpty().map { it.toTouchCommand() },
        )
    }
}

/** The app's command of the same name (ReassignCommandTask's mapping backwards): INVOKE_ before the name, mute for FAST_MUTE. */
internal fun ControlAction.toTouchCommand(): TouchCommand =
    if (this == ControlAction.FAST_MUTE) TouchCommand.INVOKE_MUTE
    else TouchCommand.values().first { it.name == name || it.name == "INVOKE_$name" }
