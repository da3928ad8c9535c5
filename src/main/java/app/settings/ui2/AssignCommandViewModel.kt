/*
 * Finds which headset gestures can hold a touch command and which one holds it now, and exposes
 * the result as Compose state. load must run before assignCommand, because load sets the lateinit
 * targetCommand that assignCommand compares with the assigned command. assignCommand only raises
 * the reassignment dialog; the reassignment itself runs as ReassignCommandTask in this scope.
 */
package app.settings.ui2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bridanix.ViewModelErrorReporter
import app.logging.Logger2
import app.shortcut2.ShortcutInjector
import app.touch.TouchCommand
import touchcontrols.TouchControlLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AssignCommandViewModel : ViewModel(), CoroutineScope {
    /**
     * Set by load inside its coroutine, so reading it before that coroutine starts throws
     * UninitializedPropertyAccessException.
     */
    lateinit var targetCommand: TouchCommand

    private val exceptionHandler = ViewModelErrorReporter(this, "TouchControlsViewModel")

    var state by mutableStateOf(AssignState(false, emptyList(), null, null, false, false))
        private set

    /** Replaces the assign state (the Java form of load's first step sets it through this). */
    fun replaceState(updated: AssignState) {
        state = updated
    }

    /**
     * Work launched here is cancelled with viewModelScope, and uncaught failures go to
     * exceptionHandler.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + exceptionHandler

    fun load(targetCommand: TouchCommand) {
        launch {
            this@AssignCommandViewModel.targetCommand = targetCommand
            state = state.copy(isLoading = true)
            val graph = ShortcutInjector.graph
            val controls = TouchControlLoader(
                graph.dependencies().touchControlStore(),
                graph.dependencies().configRepository.value,
            ).loadTouchControls()
            // The headset's gestures that can hold the command; the one holding it (or else the first) is selected.
            val action = targetCommand.toControlAction()
            // Keeps each gesture whose available commands contain the action. For example,
            // {A:[x,y], B:[y]} with y gives [A, B]; null controls give an empty list.
            val destinations = controls?.availableCommands?.filterValues { action in it }?.keys?.toList().orEmpty()
            // The first gesture whose assigned commands contain the action, or null when none
            // does.
            val holding = controls?.assignedCommands?.entries?.firstOrNull { action in it.value }?.key
            // With no holder and no destinations, the selection is null and the destination picker
            // is disabled.
            state = state.copy(
                isLoading = false,
                destinations = destinations,
                selectedDestination = holding ?: destinations.firstOrNull(),
                assignedCommand = if (holding != null) targetCommand else null,
                isDestinationDisabled = destinations.isEmpty(),
            )
        }
    }

    /** Points this view model at [command] (MuteFragment: the mute command) and loads its slots. */
    fun applyTargetCommand(command: TouchCommand) = load(command)

    fun assignCommand() {
        // Nothing happens when the target is already the assigned command; with nothing assigned,
        // assignedCommand is null and never matches.
        if (targetCommand == state.assignedCommand) {
            Logger2.log("assignCommand: already assigned")
            return
        }
        // Only shows the dialog; the stored assignment is unchanged until reassignCommand runs.
        state = state.copy(showReassignmentDialog = true)
    }

    fun reassignCommand() {
        launch(block = ReassignCommandTask(this))
    }

    fun dismissReassignmentDialog() {
        state = state.copy(showReassignmentDialog = false)
    }
}
