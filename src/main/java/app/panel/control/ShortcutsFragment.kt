/*
 * Draws a bottom sheet entirely in Compose inside a ComposeView. Its state comes from two view
 * models scoped to the sheet: PanelViewModel holds the voice-control flags, the commands and the
 * cross-selling key, and AssignCommandViewModel holds the gesture assignment for touchCommand.
 * renderContent reads both on every composition and passes the values and callbacks by position to
 * screenContent, whose parameter names differ from the roles they receive. The sheet's
 * draggability follows the scroll position, and isCrusherEnabled records the last value applied.
 * onViewCreated loads the assignment state before anything else uses it.
 */
package app.panel.control

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import app.bridanix.secondary.BridaNixKeyState
import app.dispatch.CalibrationUiState
import app.settings.ui2.AssignCommandViewModel
import app.settings.ui2.AssignState
import app.touch.TouchCommand
import app.ui.QuariDexBottomSheetFragment
import app.voicecontrol.VoiceControlCommandViewState
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet of the shortcuts panel: the voice-control commands the headset offers, the
 * assignment of the shortcut trigger gesture and, when one is offered, a cross-selling fragment.
 */
class ShortcutsFragment : QuariDexBottomSheetFragment() {

    /** True while the sheet may not be dragged because its content is scrolled. */
    var isCrusherEnabled: Boolean = false

    /** Panel state (commands, warnings, cross-selling key), scoped to this sheet. */
    val stateModel: PanelViewModel by viewModels()

    /** Assignment of [touchCommand] to a gesture. */
    val commandModel: AssignCommandViewModel by viewModels()

    /**
     * There is no XML layout: the view is a ComposeView created here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, so it does not
            // outlive a destroyed view while the fragment itself is kept.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Passed to renderContent so that the gradient can be set as this view's background.
            val composeView = this
            setContent { renderContent(composeView) }
        }

    /**
     * Runs again each time the view is recreated, so the gestures are reloaded for every new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the gestures the trigger can be assigned to before the state is shown.
        commandModel.load(touchCommand)
    }

    @Composable
    fun renderContent(composeView: ComposeView) {
        // Runs on every recomposition and builds a new drawable each time.
        applyGradientBackground(composeView)
        val scrollState = rememberScrollState()
        // The sheet follows a drag only while its content is at the top.
        val dialog = dialog as? BottomSheetDialog
        // Draggability is changed only on a transition. For example, scrolling to 120 turns
        // dragging off and sets the flag, scrolling on to 300 changes nothing, and returning to 0
        // turns dragging back on. If dialog is not a BottomSheetDialog, the flag still flips.
        if (scrollState.value != 0 && !isCrusherEnabled) {
            dialog?.behavior?.isDraggable = false
            isCrusherEnabled = true
        } else if (scrollState.value == 0 && isCrusherEnabled) {
            dialog?.behavior?.isDraggable = true
            isCrusherEnabled = false
        }
        val state = stateModel.currentState()
        Column(Modifier.verticalScroll(scrollState)) {
            // Arguments are positional. CalibrationUiState.IDLE fills resources, so its isEnabled
            // enables both the switch and the assign button. onDismiss and onClose get the same
            // PanelDismissAction(…, 1) and onConfirm gets (…, 0). onCancel clears the warning and
            // onRetry reloads. onItemClick stores the destination and then reassigns, and onToggle
            // closes the reassignment dialog. Both onSelect and onOpen call assignCommand.
            // onChange shows the warning when the switch goes off but leaves isVoiceControlEnabled
            // unchanged.
            screenContent(
                state.isVoiceControlSupported,
                state.bridaNixKey,
                state.showVoiceControlDisabledWarning,
                state.isLoading,
                state.commands,
                CalibrationUiState.IDLE,
                commandModel.state,
                state.isVoiceControlEnabled,
                PanelDismissAction(this@ShortcutsFragment, 1),
                PanelDismissAction(this@ShortcutsFragment, 0),
                { stateModel.setState(stateModel.currentState().copy(showVoiceControlDisabledWarning = false)) },
                { commandModel.load(touchCommand) },
                { commandModel.assignCommand() },
                { destination: Any? -> commandModel.replaceState(commandModel.state.copy(selectedDestination = destination)); commandModel.reassignCommand() },
                { commandModel.dismissReassignmentDialog() },
                { commandModel.assignCommand() },
                PanelDismissAction(this@ShortcutsFragment, 1),
                { enabled: Any? ->
                    stateModel.setState(stateModel.currentState().copy(showVoiceControlDisabledWarning = enabled != true))
                },
            )
        }
    }

    /** Paints the sheet with the panel gradient; only the top corners are rounded. */
    @Composable
    fun applyGradientBackground(view: ComposeView) {
        // The gradient runs from surface at the top to surfaceVariant at the bottom. The colours
        // are read inside composition because MaterialTheme needs it.
        val colors = intArrayOf(
            MaterialTheme.colorScheme.surface.toArgb(),
            MaterialTheme.colorScheme.surfaceVariant.toArgb(),
        )
        val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        drawable.shape = GradientDrawable.RECTANGLE
        // 32 dp is converted to pixels using the screen density, so a density of 2.75 gives 88 px.
        val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, view.resources.displayMetrics)
        // The array holds x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the first four values round anything.
        drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        view.background = drawable
    }

    /**
     * The panel body. [enabled] tells whether the headset offers voice control, [expanded] shows
     * the "voice control is off" warning, [showHeader] whether voice control is switched on.
     */
    @Composable
    fun screenContent(
        enabled: Boolean,
        state: BridaNixKeyState?,
        expanded: Boolean,
        loading: Boolean,
        items: List<*>,
        resources: CalibrationUiState,
        theme: AssignState,
        showHeader: Boolean,
        onDismiss: () -> Any?,
        onConfirm: () -> Any?,
        onCancel: () -> Any?,
        onRetry: () -> Any?,
        onSelect: () -> Any?,
        onItemClick: (Any?) -> Unit,
        onToggle: () -> Any?,
        onOpen: () -> Any?,
        onClose: () -> Any?,
        onChange: (Any?) -> Unit,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The title is the enum constant's name, not a localized string.
                Text(touchCommand.name, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
                TextButton(onClick = { onClose.invoke() }) { Text(stringResource(android.R.string.cancel)) }
            }
            Spacer(Modifier.height(20.dp))
            // The spinner shows while either model is loading, and it hides the switch and the
            // command list.
            if (loading || theme.isLoading) {
                CircularProgressIndicator()
            } else if (enabled) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(TouchCommand.INVOKE_ASSISTANT.name, Modifier.weight(1f))
                    // checked follows isVoiceControlEnabled. Flipping the switch only calls
                    // onChange, which toggles the warning.
                    Switch(checked = showHeader, onCheckedChange = { onChange(it) }, enabled = resources.isEnabled)
                }
                for (item in items) {
                    // items is List<*>, so any entry that is not a VoiceControlCommandViewState is
                    // skipped.
                    val command = item as? VoiceControlCommandViewState ?: continue
                    Text(command.name, Modifier.fillMaxWidth().padding(vertical = 8.dp))
                }
            }
            Spacer(Modifier.height(32.dp))
            // The trigger gesture: assign it, or retry loading when nothing could be loaded.
            if (theme.destinations.isEmpty()) {
                // With no destinations loaded, the only control is this button, which reloads
                // them.
                TextButton(onClick = { onRetry.invoke() }) { Text(touchCommand.name) }
            } else {
                for (destination in theme.destinations) {
                    // The selected destination is found by equality with
                    // theme.selectedDestination.
                    val selected = destination == theme.selectedDestination
                    TextButton(onClick = { onItemClick(destination) }, enabled = !theme.isDestinationDisabled) {
                        Text(destination.toString(), color = if (selected) MaterialTheme.colorScheme.primary else Color.Unspecified)
                    }
                }
                // Confirms the assignment. Its enabled state comes from resources, not from theme.
                Button(onClick = { onSelect.invoke() }, enabled = resources.isEnabled) { Text(touchCommand.name) }
            }
            // Confirming sends selectedDestination through onItemClick again. Cancel and a tap
            // outside both call onToggle.
            if (theme.showReassignmentDialog) {
                AlertDialog(
                    onDismissRequest = { onToggle.invoke() },
                    confirmButton = { TextButton(onClick = { onItemClick(theme.selectedDestination) }) { Text(stringResource(android.R.string.ok)) } },
                    dismissButton = { TextButton(onClick = { onToggle.invoke() }) { Text(stringResource(android.R.string.cancel)) } },
                    text = { Text(theme.assignedCommand?.name ?: touchCommand.name) },
                )
            }
            // Cross-selling: the fragment of the key is shown below the panel.
            if (state != null) {
                Spacer(Modifier.height(40.dp))
                // The factory runs once per AndroidView, so the fragment is added once into a new
                // container.
                AndroidView(factory = { context ->
                    FragmentContainerView(context).apply {
                        // FragmentManager finds the container by id, so each container gets a
                        // newly generated one.
                        id = View.generateViewId()
                        // commit is asynchronous, so the fragment appears after the transaction
                        // runs.
                        childFragmentManager.beginTransaction().replace(id, state.fragment).commit()
                    }
                })
            }
            // OK calls onConfirm, Cancel calls onDismiss, and a tap outside calls onCancel, which
            // clears the warning.
            if (expanded) {
                AlertDialog(
                    onDismissRequest = { onCancel.invoke() },
                    confirmButton = { TextButton(onClick = { onConfirm.invoke() }) { Text(stringResource(android.R.string.ok)) } },
                    dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(android.R.string.cancel)) } },
                    text = { Text(TouchCommand.INVOKE_ASSISTANT.name) },
                )
            }
            // Opening the panel's own settings.
            if (!enabled) {
                // Shown only when the headset offers no voice control. Its click calls
                // assignCommand.
                TextButton(onClick = { onOpen.invoke() }) { Text(TouchCommand.SHORTCUT_TRIGGER.name) }
            }
        }
    }

    /** Confirms the panel: voice control is switched on again and the warning goes away. */
    fun confirm() {
        // Sets both flags in one copy, so the switch is on and the warning is hidden in the same
        // new state.
        stateModel.setState(stateModel.currentState().copy(isVoiceControlEnabled = true, showVoiceControlDisabledWarning = false))
    }

    companion object {
        /** The gesture command this panel assigns: remote selfie's photo. */
        @JvmField
        val touchCommand: TouchCommand = TouchCommand.INVOKE_TAKE_PHOTO
    }
}
