/*
 * Fills a ComposeView of NoiseControlFragment with the themed noise-control screen. It feeds the
 * screen state from the fragment's viewModel and routes events back to viewModel methods or
 * fragment actions. One ScrollState is created here and shared with the screen. On each
 * recomposition when no drag is in progress, its offset decides whether the bottom sheet of the
 * fragment's dialog may be dragged, and the fragment's isSheetDragDisabled flag remembers that
 * choice. The dialog must be a BottomSheetDialog, or the casts throw.
 */
package app.action

import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import app.theme.OBaseTheme
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Sets the sheet content. Dragging the bottom sheet is turned off while the
 * content is scrolled away from the top and turned on again once it is back at the top.
 */
internal fun NoiseControlFragment.HiFiModeDialogContent(
    composeView: ComposeView,
) {
    composeView.setContent {
        OBaseTheme {
            val scrollState = rememberScrollState()
            // Turns the scroll's drag interactions into state, so this block reruns when a drag
            // starts or ends.
            val isDragged by scrollState.interactionSource.collectIsDraggedAsState()
            // During a drag the sheet setting is left alone; it is checked again once the drag
            // ends.
            if (!isDragged) {
                // Reading value during composition subscribes to the offset, so scrolling,
                // including a fling settling at 0, also reruns this check.
                val scrollOffset = scrollState.value
                // Example: offset 120 with the flag false turns dragging off and sets the flag; a
                // later offset of 240 skips both branches. Offset 0 always turns dragging back on,
                // whatever the flag.
                if (scrollOffset != 0 && !isSheetDragDisabled) {
                    (dialog as BottomSheetDialog).behavior.isDraggable = false
                    isSheetDragDisabled = true
                } else if (scrollOffset == 0) {
                    (dialog as BottomSheetDialog).behavior.isDraggable = true
                    isSheetDragDisabled = false
                }
            }
            ComposeViewSideEffects(composeView)
            val uiState = viewModel.uiState
            // Close and info call fragment methods; every other callback is a viewModel method
            // reference, and all state values come from the single uiState read above.
            NoiseControlScreen(
                isHiFiModeEnabled = uiState.isHiFiModeEnabled,
                onHiFiModeDisableClick = viewModel::onHiFiModeDisableClick,
                onHiFiModeDisableDenyClick = viewModel::onHiFiModeDisableDenyClick,
                onHiFiModeDisableConfirmClick = viewModel::onHiFiModeDisableConfirmClick,
                onHearingModeChange = viewModel::onHearingModeChange,
                onVoiceControlEnableClick = viewModel::onVoiceControlEnableClick,
                onVoiceControlEnableConfirmClick = viewModel::onVoiceControlEnableConfirmClick,
                onVoiceControlDenyClick = viewModel::onVoiceControlDenyClick,
                onGainChange = viewModel::onGainChange,
                onGainChanged = viewModel::onGainChanged,
                onCloseClick = { dismiss() },
                onInfoClick = { openHearingModeSettings() },
                hearingModes = uiState.hearingModes,
                selectedHearingMode = uiState.selectedHearingMode,
                isSuperhearingAvailable = uiState.isSuperhearingAvailable,
                gain = uiState.gain,
                isVoiceControlEnabled = uiState.isVoiceControlEnabled,
                isVoiceControlAvailable = uiState.isVoiceControlAvailable,
                isGainControlVisible = uiState.isGainControlVisible,
                isLoading = uiState.isLoading,
                isConnected = uiState.isConnected,
                scrollState = scrollState,
                showVoiceControlEnableDialog = uiState.showVoiceControlEnableDialog,
                showHiFiModeDisableDialog = uiState.showHiFiModeDisableDialog,
            )
        }
    }
}
