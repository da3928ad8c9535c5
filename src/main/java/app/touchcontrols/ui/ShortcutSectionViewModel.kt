package app.touchcontrols.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di12.AppContainer
import app.dispatch.CalibrationUiState
import app.experience3.ControllerHolder
import app.logging.Logger2
import app.settings.ui2.AssignState
import app.shortcut2.ShortcutInjector
import app.shortcut2.ShortcutManager
import app.spotify.ObleTixDefaults
import app.spotify.SpotifyHolder
import app.tormelor.BridaNixFragment2
import app.touch.TouchCommand
import bridanix.ViewModelErrorReporter
import control.ControlAction
import control.Destination
import control.TouchControl
import crosssell.BridaNixKey
import crosssell.BridaNixState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import touchcontrols.TouchControlLoader
import voice.VoiceCommandService

/**
 * The shortcut section of the touch-controls sheet (VoiceControlBottomSheet imports it as
 * AssignCommandViewModel; the settings screen's AssignCommandViewModel keeps a Compose state and
 * no section actions). [selectCommand] loads the headset's gestures that can hold the command
 * into [state]: the gesture holding it (or else the first that can) is the selected one.
 * [assign] puts the command on that gesture, [reset] gives the gesture its default command back,
 * [test] runs the command once as the gesture would. [pursueBridaNix] asks the headset to unlock
 * the quick-launch feature, [transitionTo] shows a cross-selling fragment in the sheet.
 */
class ShortcutSectionViewModel : ViewModel() {

    /** Reports and logs a failed load or write (no headset bound, a refused command), as the settings sheet's view model does. */
    private val exceptionHandler = ViewModelErrorReporter(this, "TouchControlsViewModel")

    private val mutableState = MutableStateFlow(AssignState(false, emptyList(), null, null, false, false))
    val state: StateFlow<AssignState> = mutableState.asStateFlow()

    /** Nothing calibrates from this sheet, so its controls stay enabled. */
    val calibrationUiState: StateFlow<CalibrationUiState> = MutableStateFlow(CalibrationUiState.IDLE).asStateFlow()

    /** The playback volume the section's volume control last set (0..1). */
    val volume = MutableStateFlow(1f)

    /** The command whose assignment the sheet offers to take back, once FeatureViewModel asks. */
    val recallableCommand = MutableStateFlow<TouchCommand?>(null)

    var targetCommand: TouchCommand? = null
        private set

    private var touchControl: TouchControl? = null

    fun selectCommand(command: TouchCommand) {
        targetCommand = command
        load()
    }

    fun changeVolume(value: Float) {
        volume.value = value
    }

    fun assign() {
        val command = targetCommand ?: return
        val destination = state.value.selectedDestination as? Destination ?: return
        if (state.value.assignedCommand == command) {
            Logger2.log("assign: already assigned")
            return
        }
        viewModelScope.launch(exceptionHandler) {
            ShortcutManager.getRentenia().touchControlUseCase.repository.setCommand(destination, command.toControlAction())
            load()
        }
    }

    fun reset() {
        val destination = state.value.selectedDestination as? Destination ?: return
        val default = touchControl?.defaultCommands?.get(destination)?.firstOrNull() ?: return
        viewModelScope.launch(exceptionHandler) {
            ShortcutManager.getRentenia().touchControlUseCase.repository.setCommand(destination, default)
            load()
        }
    }

    fun test() {
        val command = targetCommand ?: return
        viewModelScope.launch(exceptionHandler) {
            val controller = ControllerHolder.current().controller
            if (controller == null) {
                Logger2.log("test: no headset controller")
                return@launch
            }
            controller.dispatchAction(command.toControlAction())
        }
    }

    /** The unlock button: the same "unlockFeature" request the fast-mute sheet sends, for the quick-launch feature. */
    fun pursueBridaNix() {
        viewModelScope.launch(exceptionHandler) {
            val voiceService = AppContainer.core.getDevice().services[VoiceCommandService::class.java] as? VoiceCommandService
            voiceService?.invokeCommand("unlockFeature", arrayOf<Any>(ObleTixDefaults.obleTixCommand.getId()))
        }
    }

    /** Selects [fragment] as the cross-selling fragment; FeatureViewModel puts it into the sheet's state. */
    fun transitionTo(fragment: BridaNixFragment2) {
        val bridaNixState = SpotifyHolder.instance.getSessionState().bridaNixState.value as BridaNixState
        bridaNixState.selectedFragment.value = BridaNixKey(fragment, 0)
    }

    fun showRecallableSnackbar(commandType: TouchCommand) {
        recallableCommand.value = commandType
    }

    private fun load() {
        val command = targetCommand ?: return
        viewModelScope.launch(exceptionHandler) {
            mutableState.update { it.copy(isLoading = true) }
            val graph = ShortcutInjector.graph
            val controls = TouchControlLoader(
                graph.dependencies().touchControlStore(),
                graph.dependencies().configRepository.value,
            ).loadTouchControls()
            touchControl = controls
            val action = command.toControlAction()
            val destinations = controls?.availableCommands?.filterValues { action in it }?.keys?.toList().orEmpty()
            val holding = controls?.assignedCommands?.entries?.firstOrNull { action in it.value }?.key
            mutableState.update {
                it.copy(
                    isLoading = false,
                    destinations = destinations,
                    selectedDestination = holding ?: destinations.firstOrNull(),
                    assignedCommand = if (holding != null) command else null,
                    isDestinationDisabled = destinations.isEmpty(),
                )
            }
        }
    }

    /** The headset command of the same name; the app's INVOKE_ commands drop the prefix, mute is FAST_MUTE. */
    private fun TouchCommand.toControlAction(): ControlAction = when (this) {
        TouchCommand.INVOKE_MUTE -> ControlAction.FAST_MUTE
        else -> ControlAction.valueOf(name.removePrefix("INVOKE_"))
    }
}
