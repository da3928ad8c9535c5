package app.shortcuts

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.audio.shortcuts.ListTab
import app.audio.shortcuts.Tab
import app.audio.shortcuts.shortcutContent
import app.audio.shortcuts.tabBar
import app.display.ShortcutAssignment
import app.flow8.ShortcutDispatcherHolder
import app.flow8.ShortcutSyncContinuation
import app.ui.QuariDexBottomSheetFragment
import kotlinx.coroutines.launch
import shortcuts.ExperienceHolder

/**
 * The shortcuts sheet: the assignments of [ShortcutViewModel] with the list/edit tabs, and the
 * editor of one assignment while the view model is in [ShortcutsEditState].
 */
class ShortcutsDialogFragment : QuariDexBottomSheetFragment() {

    val viewModel: ShortcutViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val composeView = this
            setContent {
                applyGradientBackground(composeView)
                renderContent()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the headset's assignments again before the list is shown, as the shortcuts
        // experience's prepare does (shortcutLoadingCoroutine resets the selected category: the
        // restore that the user asks for, not a load).
        viewLifecycleOwner.lifecycleScope.launch {
            ShortcutSyncContinuation(ExperienceHolder.repository.shortcutsModule().dispatcherHolder.value as ShortcutDispatcherHolder)(this)
            viewModel.setState(viewModel.getState().copy(isLoading = false))
        }
    }

    @Composable
    fun renderContent() {
        val state = viewModel.getState()
        val editState = state.screenState as? ShortcutsEditState
        var selectedTab: Tab by remember { mutableStateOf(ListTab.INSTANCE) }
        Column {
            tabBar(selectedTab) { selectedTab = it }
            shortcutContent(
                title = editState?.label.orEmpty(),
                isLoading = state.isLoading,
                isSaved = editState?.selectedShortcut?.second != null,
                isProcessing = state.isLoading && editState != null,
                showDetails = editState != null,
                isEmpty = state.shortcuts.isEmpty(),
                isShortcutAssigned = state.assignedShortcuts.isNotEmpty(),
                selectedTab = selectedTab,
                onAssignShortcutClicked = {
                    val experience = editState?.selectedShortcut?.first
                    if (experience != null) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            shortcutSaveCoroutine(experience, childFragmentManager, viewModel)
                        }
                    }
                },
                onSaveClicked = {
                    val experience = editState?.selectedShortcut?.first
                    val action = editState?.selectedShortcut?.second
                    val assignment = editState?.actionSource as? ShortcutAssignment
                    if (experience != null && action != null && assignment != null) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            shortcutSaveAndLogCoroutine(viewModel, experience to action, assignment, requireContext())
                        }
                    }
                },
                onQuitClicked = { viewModel.setState(viewModel.getState().copy(screenState = Overview)) },
            )
        }
    }

    /** Paints the sheet with the theme's gradient; only the top corners are rounded. */
    @Composable
    fun applyGradientBackground(view: ComposeView) {
        val colors = intArrayOf(
            MaterialTheme.colorScheme.surface.toArgb(),
            MaterialTheme.colorScheme.surfaceVariant.toArgb(),
        )
        val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        drawable.shape = GradientDrawable.RECTANGLE
        val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, view.resources.displayMetrics)
        drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        view.background = drawable
    }
}
