package app.shortcuts

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.audio.shortcuts.ListTab
import app.audio.shortcuts.Tab
import app.audio.shortcuts.shortcutContent
import app.audio.shortcuts.tabBar
import app.device5.TouchControls
import app.di12.AppContainer
import app.display.ButtonDestinationShortcut
import app.display.ShortcutAssignment
import app.display.TouchControlShortcut
import app.flow8.ShortcutDispatcherHolder
import app.flow8.ShortcutSyncContinuation
import app.shortcut.ShortcutType
import app.shortcut2.ActionButtonShortcuts
import app.ui.QuariDexBottomSheetFragment
import app.device5.toGestureInfo
import app.zalmemex.toStringResId
import com.rentenia.earbuds.R
import control.CommandController
import com.rentenia.sdk.android.api.model.ui.DeviceButtonDestination
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Side
import control.Destination
import kotlinx.coroutines.launch
import shortcuts.ExperienceHolder

/**
 * The shortcuts sheet: the assignments of [ShortcutViewModel] with the list/edit tabs, and the
 * editor of one assignment while the view model is in [ShortcutsEditState].
 */
class ShortcutsDialogFragment : QuariDexBottomSheetFragment() {

    val viewModel: ShortcutViewModel by viewModels()

    /** The headset's gestures that a shortcut can be put on, with their names, read when the sheet opens. */
    private var gestures by mutableStateOf(emptyList<Pair<ButtonDestinationShortcut, String>>())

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
            // The (side, key, gesture) destinations the headset reports (its button plug-in's; a headset whose driver gives
            // only the lists: each bud with each key and gesture), as its presses name them (TouchControlShortcut's "<side>+<key>"),
            // under the names of the bud and gesture (the headset's hold, reported as it ends, as a hold).
            val info = (AppContainer.client.currentDevice().capabilities[CommandController::class.java] as? TouchControls)?.fetchInfo() ?: return@launch
            gestures = info.destinations.ifEmpty { listOfNotNull(Side.LEFT.takeIf { info.leftConfig }, Side.RIGHT.takeIf { info.rightConfig })
                .flatMap { side -> info.keys.flatMap { key -> info.gestures.map { DeviceButtonDestination(side, key, it) } } } }
                .map { ButtonDestinationShortcut(Destination("${it.side}+${it.key}", it.gesture.name)) to
                    "${when (it.side) { Side.LEFT -> getString(R.string.i79_button_left); Side.RIGHT -> getString(R.string.i79_button_right); else -> it.key.name }}, " +
                    ((if (it.gesture == Gesture.HOLD_UP) Gesture.HOLD else it.gesture).toGestureInfo()?.let { g -> getString(g.name) } ?: it.gesture.name) }
        }
    }

    @Composable
    fun renderContent() {
        val state = viewModel.getState()
        val editState = state.screenState as? ShortcutsEditState
        var selectedTab: Tab by remember { mutableStateOf(ListTab.INSTANCE) }
        val onSaveClicked = {
            // The pick as it is at the tap, which may be newer than this composition's.
            val editState = viewModel.getState().screenState as? ShortcutsEditState
            val experience = editState?.selectedShortcut?.first
            val action = editState?.selectedShortcut?.second
            val assignment = editState?.actionSource as? ShortcutAssignment
            if (experience != null && action != null && assignment != null) {
                viewLifecycleOwner.lifecycleScope.launch {
                    shortcutSaveAndLogCoroutine(viewModel, experience to action, assignment, requireContext())
                }
            }
        }
        val category = state.shortcuts.firstOrNull { it.viewType == (editState?.category ?: state.selectedCategory) } as? ActionButtonShortcuts
        Column {
            tabBar(selectedTab) { selectedTab = it }
            shortcutContent(
                title = editState?.label ?: editState?.selectedShortcut?.second?.let { ShortcutAnalyticsNames.n(requireContext(), it.config.title) }.orEmpty(),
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
                onSaveClicked = onSaveClicked,
                onQuitClicked = { viewModel.setState(viewModel.getState().copy(screenState = Overview)) },
            )
            // The rows: the categories, then the selected one's gestures (with what each runs; a
            // tap edits it) or, while editing, the category's actions and Save.
            // An action button's sub-category reads as the name the app holds for it, or the experiences it offers.
            state.shortcuts.forEach { shortcuts ->
                val sub = (shortcuts as? ActionButtonShortcuts)?.takeIf { it.subCategory.subCategory != ShortcutType.BUTTON }
                val name = sub?.subCategory?.subCategory?.nameResId()?.let { stringResource(it) }
                    ?: sub?.let { "${stringResource(R.string.shortcut_trigger_button)}: ${it.available.joinToString { (e, _) -> ShortcutAnalyticsNames.n(requireContext(), e.config.title) }}" }
                Text(name ?: stringResource(shortcuts.viewType.toStringResId()), Modifier.clickable { viewModel.setState(viewModel.getState().copy(selectedCategory = shortcuts.viewType)) })
            }
            if (editState == null && category != null) gestures.forEach { (gesture, name) ->
                // A gesture keeps one shortcut, listed under its action's categories: its row shows it under each.
                val assigned = state.shortcuts.filterIsInstance<ActionButtonShortcuts>().flatMap { it.assigned }.filterIsInstance<TouchControlShortcut>().firstOrNull { it.actionSource == gesture }
                // A gesture's assignment is stored as a call or a general one (the only sub-categories ShortcutsRepository.toShortcut reads back).
                val side = if (category.subCategory.subCategory == ShortcutType.CALL) ShortcutType.CALL else ShortcutType.GENERAL
                Text("$name ${assigned?.action?.let { ShortcutAnalyticsNames.n(requireContext(), it.config.title) }.orEmpty()}", Modifier.clickable { viewModel.editActionButton(gesture, side) })
            }
            if (editState != null) {
                category?.available.orEmpty().forEach { (experience, model) ->
                    model.items.flatMap { it.actions }.forEach { action ->
                        Text(ShortcutAnalyticsNames.n(requireContext(), action.config.title), Modifier.clickable { viewModel.setState(viewModel.getState().copy(screenState = editState.copy(selectedShortcut = experience to action))) })
                    }
                }
                Text(stringResource(R.string.dialog_confirm_save_button), Modifier.clickable(onClick = onSaveClicked))
            }
        }
    }

    /** The name the app holds for a gesture's sub-category (calls or general ones), or null. */
    private fun ShortcutType.nameResId(): Int? = when (this) {
        ShortcutType.CALL -> R.string.shortcut_phone_call
        ShortcutType.GENERAL -> R.string.shortcut_general
        else -> null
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
