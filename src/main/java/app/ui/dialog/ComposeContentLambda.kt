/*
 * Builds the sheet's composition in two layers chosen by kind: kind 0 wraps a remembered kind 1
 * instance in AppTheme, and any other kind draws the content. The inner layer paints the
 * background, collects the view model's UI state and tracks the scroll of the sheet body, then
 * passes the state and a dismiss handler to showContent.
 */
package app.ui.dialog

import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialog
import theme.AppTheme

class ComposeContentLambda(
    val host: BridaNixBottomSheet,
    val view: ComposeView,
    val kind: Int
) {
    @Composable
    fun Content() {
        when (this.kind) {
            0 -> invokeThemed()
            else -> invokeContent()
        }
    }

    // Wraps the sheet content in the app theme.
    @Composable
    private fun invokeThemed() {
        // Remembered per host and view, so recomposition reuses one child instead of building a
        // new one.
        val child = remember(host, view) { ComposeContentLambda(host, view, 1) }
        AppTheme {
            child.Content()
        }
    }

    @Composable
    private fun invokeContent() {
        host.setupBackground(view)

        val viewState = host.viewModel.value as DialogViewModel
        @Suppress("UNCHECKED_CAST")
        val state by (viewState.uiState as kotlinx.coroutines.flow.StateFlow<BridaNixState>).collectAsState()

        val sheetState = rememberScrollState()
        val isDragging = sheetState.interactionSource.collectIsDraggedAsState().value

        // Toggles the dialog behaviour flag depending on the sheet's current anchor.
        if (!isDragging) {
            val anchor = sheetState.value
            // sheetState.value is the body's scroll offset in pixels. At 120 with expanded false,
            // dragging is turned off and expanded is set, so later recompositions at 120 do
            // nothing; back at 0, dragging is turned on again.
            if (anchor != 0 && !host.expanded) {
                val dialog = host.dialog as BottomSheetDialog
                dialog.behavior.isDraggable = false
                host.expanded = true
            } else if (anchor == 0) {
                val dialog = host.dialog as BottomSheetDialog
                dialog.behavior.isDraggable = true
                host.expanded = false
            }
        }

        val showCs = state.showBridaNix
        // The handler is rebuilt only when host differs, so recompositions reuse one instance.
        val onActionClick = remember(host) { { host.dismiss() } }
        host.showContent(
            showCs,
            state.bridaNixFragment,
            sheetState,
            onActionClick,
        )
    }
}
