/*
 * Builds the composable body of the shortcuts bottom sheet inside the app theme. On each
 * composition it may switch the sheet's draggability based on the scroll position, using the
 * fragment's isCrusherEnabled flag to record the last setting applied. It then renders the compose
 * view, reads the current state of both models and passes their values and handlers to
 * ShortcutsScreen.
 */
package app.panel.control

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.internal.play_billing.C_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import theme.AppTheme

internal class VoiceControlContent(
    private val state: ShortcutsFragment,
    private val composeView: ComposeView
) {

    @Composable
    fun Content() {
        AppTheme {
            val scrollState = rememberScrollState()
            // The result is cast to Boolean, and draggability is adjusted only when it is false.
            val isDragged = C_2.p(scrollState.interactionSource, currentComposer).value as Boolean
            // While the content is scrolled away from the top the sheet must not be dragged.
            if (!isDragged) {
                val scrollPosition = scrollState.value
                // The flag guard turns dragging off once when the content leaves the top, not on
                // every recomposition: at offset 120 with the flag false, dragging is disabled and
                // the flag is set; at offset 240 nothing changes.
                if (scrollPosition != 0 && !state.isCrusherEnabled) {
                    (state.dialog as BottomSheetDialog).behavior.isDraggable = false
                    state.isCrusherEnabled = true
                } else if (scrollPosition == 0) {
                    (state.dialog as BottomSheetDialog).behavior.isDraggable = true
                    // At offset 0 dragging is re-enabled and the flag cleared on every pass,
                    // whatever the flag was before.
                    state.isCrusherEnabled = false
                }
            }
            state.renderContent(
                composeView = composeView
            )
            // Both models are read through currentState(), giving this composition's values for
            // ShortcutsScreen.
            val voiceControlState = state.stateModel.currentState()
            val commandState = state.commandModel.currentState()
            // These bound references pass the handlers without calling them, each tied to the
            // model instance the fragment holds now.
            val onEnableClick = state.stateModel::onVoiceControlEnableClick
            val onEnableConfirmClick = state.stateModel::onVoiceControlEnableConfirmClick
            val onDenyClick = state.stateModel::onVoiceControlDenyClick
            val onSelectDestination = state.commandModel::onSelectDestination
            val onAssignCommandClick = state.commandModel::onAssignCommandClick
            val onAssignCommandDenyClick = state.commandModel::onAssignCommandDenyClick
            val onAssignCommandConfirm = state.commandModel::onAssignCommandConfirm
            val onUpgradeClick = state.stateModel::onUpgradeClick
            // Keying remember on the fragment keeps the same action objects across recompositions;
            // the indexes 0 and 1 tell the two actions apart.
            val onFirstAction = remember(state) { ShortcutsAction(state, 0) }
            val onSecondAction = remember(state) { ShortcutsAction(state, 1) }
            // The arguments are positional, so their order must match ShortcutsScreen's parameter
            // list.
            state.ShortcutsScreen(
                voiceControlState.isVoiceControlEnabled,
                voiceControlState.showEnableDialog,
                voiceControlState.showEnableConfirmDialog,
                voiceControlState.upgradeExperience,
                voiceControlState.commands,
                scrollState,
                commandState,
                voiceControlState.isLoading,
                onFirstAction,
                onSecondAction,
                onEnableClick,
                onEnableConfirmClick,
                onDenyClick,
                onSelectDestination,
                onAssignCommandClick,
                onAssignCommandDenyClick,
                onAssignCommandConfirm,
                onUpgradeClick
            )
        }
    }
}
