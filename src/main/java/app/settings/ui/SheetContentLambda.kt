/*
 * Renders the sheet's composable content for BridaNixSheetFragment in two passes chosen by kind.
 * Kind 0 installs the app theme and re-enters with kind 1, which does the real work. Kind 1 reads
 * the view model's dialogState, keeps the sheet's drag in step with the scroll offset, and passes
 * the state and scroll position to SheetContent.
 */
package app.settings.ui

import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import theme.wrapContent as ProvideAppTheme
import com.google.android.material.bottomsheet.BottomSheetDialog

class SheetContentLambda(
    val fragment: BridaNixSheetFragment,
    val composeView: ComposeView,
    val kind: Int) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                ProvideAppTheme {
                    SheetContentLambda(fragment, composeView, 1)()
                }
            }
            else -> {
                fragment.applyGradientBackground(composeView)
                val state = fragment.viewModel.dialogState.collectAsState().value
                val scrollState = rememberScrollState()
                // While the content is scrolled away from the top, the sheet itself must not be draggable
                if (!scrollState.interactionSource.collectIsDraggedAsState().value) {
                    val scrollValue = scrollState.value
                    if (scrollValue != 0 && !fragment.draggingDisabled) {
                        (fragment.dialog as BottomSheetDialog).behavior.isDraggable = false
                        fragment.draggingDisabled = true
                    } else if (scrollValue == 0) {
                        (fragment.dialog as BottomSheetDialog).behavior.isDraggable = true
                        fragment.draggingDisabled = false
                    }
                }
                val showBridaNix = state.showBridaNix
                fragment.SheetContent(
                    showBridaNix,
                    state.bridaNixFragment,
                    scrollState,
                    { fragment.dismiss() }
                )
            }
        }
    }

}
