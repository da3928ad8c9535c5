/*
 * Hosts the calibration screen in a bottom sheet built from a ComposeView. The composition reads
 * the view model's snapshot state and passes its fields and handlers to CalibrateScreen. It also
 * watches the hoisted scroll state to switch the sheet behaviour's draggable flag. Events are
 * collected only while the view exists, and each Start launches its action in the activity's
 * lifecycle scope, not the sheet's.
 */
package app.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import actions.FragmentAction
import app.ui.QuariDexBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.color.MaterialColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * The calibration sheet: [CalibrateScreen] over [viewModel]'s state. Calibrate posts
 * [CalibrationEvent.Start]; each event opens the personal-sound screen (LaunchPeldeVexAction) in the
 * activity's scope. While the content is scrolled away from its top, the sheet does not drag.
 */
class CalibrationSheetFragment : QuariDexBottomSheetFragment() {

    /** The sheet's events, collected while its view lives. */
    val events = MutableSharedFlow<CalibrationEvent>(extraBufferCapacity = 1)

    val viewModel: CalibrationSheetViewModel by viewModels()

    /** True while dragging is locked because the content is scrolled away from its top. */
    var isSheetLocked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so the
            // composition does not outlive the view returned here.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val composeView = this
            setContent {
                AppTheme {
                    // SideEffect runs after each successful recomposition of this scope, so the
                    // gradient background is rebuilt each time.
                    SideEffect { BindComposeView(composeView) }
                    // Reading the mutableStateOf-backed uiState here subscribes this scope, so
                    // each copy that a handler stores recomposes the screen.
                    val state = viewModel.uiState
                    val scrollState = rememberScrollState()
                    // True only while a finger drags the content; the lock is left unchanged
                    // mid-drag and updated once the drag ends.
                    val isDragged by scrollState.interactionSource.collectIsDraggedAsState()
                    if (!isDragged) {
                        val scrolled = scrollState.value
                        SideEffect {
                            // The cast requires the sheet's dialog to be a BottomSheetDialog.
                            // Example: released at offset 120, the sheet stops dragging and
                            // isSheetLocked turns true, so later nonzero offsets change nothing.
                            // Back at offset 0, dragging returns and the flag clears.
                            if (scrolled != 0 && !isSheetLocked) {
                                (dialog as BottomSheetDialog).behavior.isDraggable = false
                                isSheetLocked = true
                            } else if (scrolled == 0) {
                                (dialog as BottomSheetDialog).behavior.isDraggable = true
                                isSheetLocked = false
                            }
                        }
                    }
                    // The arguments are positional in CalibrateScreen's order. Several callbacks
                    // share the type () -> Unit, so swapping two would still compile but wire the
                    // wrong button.
                    CalibrateScreen(
                        state.isKidsMode,
                        state.isSplashVisible,
                        state.isNewProfileBtnVisible,
                        state.ageInput,
                        state.moodInput,
                        scrollState,
                        FragmentAction(this@CalibrationSheetFragment, 3),
                        viewModel::onBackButtonClick,
                        viewModel::onCreateProfileClick,
                        viewModel::onDisclaimerClick,
                        viewModel::onToggle,
                        viewModel::onProgressBarValueChange,
                        viewModel::onProgressBarValueChangeFinished,
                    )
                }
            }
        }

    /**
     * Paints the sheet's view with a vertical gradient of the theme's container and surface
     * colours; only the top corners are rounded (32dp).
     */
    fun BindComposeView(view: ComposeView) {
        val colors = intArrayOf(
            MaterialColors.getColor(view, com.google.android.material.R.attr.colorPrimaryContainer, 0),
            MaterialColors.getColor(view, com.google.android.material.R.attr.colorSurface, 0),
        )
        val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        drawable.shape = GradientDrawable.RECTANGLE
        val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, view.resources.displayMetrics)
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the first two corners get the radius.
        drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        view.background = drawable
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flow has no replay, and a shared flow drops emissions that have no subscriber. A
        // Start posted before this runs, or after the view is destroyed, is therefore lost.
        events
            .onEach { event ->
                when (event) {
                    CalibrationEvent.Start -> {
                        val activity = requireActivity()
                        // The action is a suspend lambda of its own (scope, continuation) form.
                        @Suppress("UNCHECKED_CAST")
                        val action = LaunchPeldeVexAction(activity, null) as suspend CoroutineScope.() -> Unit
                        // Uses the activity's scope, not the view's, so the action keeps running
                        // when the sheet is dismissed and is cancelled when the activity is
                        // destroyed.
                        activity.lifecycleScope.launch(block = action)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
