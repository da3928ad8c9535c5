package app.settings.ui2

import app.shortcut2.ShortcutManager
import app.touch.TouchCommand
import control.ControlAction
import control.Destination
import kotlinx.coroutines.CoroutineScope

/**
 * Confirms the reassignment dialog: the command the sheet was opened for goes to the selected
 * button gesture on the headset, replacing what it held; then the dialog closes and the sheet
 * loads the headset's commands again. Without a selected gesture only the dialog closes.
 */
class ReassignCommandTask(private val viewModel: AssignCommandViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val destination = viewModel.state.selectedDestination as? Destination
        if (destination != null) {
            val command = viewModel.targetCommand
            ShortcutManager.getRentenia().touchControlUseCase.repository.setCommand(destination, command.toControlAction())
        }
        viewModel.dismissReassignmentDialog()
        if (destination != null) {
            viewModel.load(viewModel.targetCommand)
        }
    }
}

/** The headset command of the same name; the app's INVOKE_ commands drop the prefix, mute is FAST_MUTE. */
internal fun TouchCommand.toControlAction(): ControlAction = when (this) {
    TouchCommand.INVOKE_MUTE -> ControlAction.FAST_MUTE
    else -> ControlAction.valueOf(name.removePrefix("INVOKE_"))
}
