/*
 * Shows a bottom sheet that lists the headset's gestures and, below them, titled command sections,
 * all drawn in Compose inside one ComposeView. Two view models come from the same factory with
 * different integer arguments: one supplies the sections and the other the gesture and command
 * selection. Taps write into the command model's state or launch SheetTask on it. Once the view
 * exists, a RefreshRequested event from the shared model reruns the same task a gesture tap runs,
 * and each change of the shared state goes to StateObserver.
 */
package app.settings.ui2

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.text.AppText as StyledText
import theme.LocalAppTypography as TextStyles
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import app.R
import app.settings.ui2.TouchControlsViewModelFactory as ViewModelFactory
import app.settings.ui2.GestureViewModel as CommandSheetViewModel
import androidx.compose.runtime.snapshotFlow
import app.ui.QuariDexBottomSheetFragment
import app.ui.palette.Palette
import app.ui.theme.ControlTheme
import control.ControlAction
import events.RefreshRequested
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CommandAssignFragment : QuariDexBottomSheetFragment() {
    /**
     * Scoped to this fragment, so it lives until the fragment itself is destroyed, not just its
     * view.
     */
    private val sharedViewModel: HeadsetViewModel by viewModels { ViewModelFactory(this, arguments, 4) }

    private val commandViewModel: CommandSheetViewModel by viewModels { ViewModelFactory(this, arguments, 5) }

    /** Paints the sheet with the theme gradient and rounded top corners. */
    @Composable
    private fun Background(view: ComposeView) {
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TR_BL,
            intArrayOf(Palette.colors.gradientStart.toArgb(), Palette.colors.gradientEnd.toArgb()),
        )
        drawable.shape = GradientDrawable.RECTANGLE
        // 32dp converted to pixels for this screen; for example, 64 px at density 2.0.
        val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, view.resources.displayMetrics)
        // Eight values are x/y radius pairs for top-left, top-right, bottom-right and bottom-left,
        // so only the top two corners are rounded.
        drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        // Replaces the ComposeView's background each time this composable runs.
        view.background = drawable
    }

    /**
     * The headset's gestures (a tap picks one), then the loaded sections (media, then telephony),
     * each a title over its command rows; a tap on a row puts that command on the picked gesture.
     */
    @Composable
    private fun Content() {
        // Both casts throw ClassCastException if a model holds a different state type.
        val state = sharedViewModel.state.value as SectionsState
        val sheet = commandViewModel.state.value as CommandsState
        val icon = ImageBitmap.imageResource(R.drawable.ic_touch_command_i67)
        val trailingIcon = ImageBitmap.imageResource(R.drawable.ic_broadcast_chevron)
        Column(Modifier.verticalScroll(rememberScrollState()).padding(vertical = 24.dp)) {
            for (gesture in sheet.destinations) {
                // The picked gesture is drawn in full white and the others at half opacity.
                val picked = gesture == sheet.selectedDestination
                Box(Modifier.fillMaxWidth().height(56.dp).clickable {
                    // The new selection is written to state before the task is launched.
                    commandViewModel.state.value = sheet.copy(selectedDestination = gesture)
                    commandViewModel.launch(block = SheetTask(2, commandViewModel))
                }, contentAlignment = Alignment.CenterStart) {
                    commandRowContent(icon, gesture, if (picked) Color.White else Color.White.copy(alpha = 0.5f), trailingIcon)()
                }
            }
            for (section in state.sections) {
                StyledText(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                    text = stringResource(section.title),
                    color = Color.White,
                    style = TextStyles.current.title,
                )
                for (command in section.commands) {
                    // Turns an enum-style name into a label; for example, PLAY_PAUSE becomes "Play
                    // pause".
                    val label = command.toString().lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
                    // A row counts as held when its touch-command form is in the selected
                    // commands; a null list marks no row as held.
                    val held = (command as ControlAction).toTouchCommand() in sheet.selectedCommands.orEmpty()
                    Box(Modifier.fillMaxWidth().height(56.dp).clickable {
                        // The tapped command is passed to the task, which runs in the command
                        // model's scope.
                        commandViewModel.launch(block = SheetTask(3, commandViewModel, command))
                    }, contentAlignment = Alignment.CenterStart) {
                        commandRowContent(icon, label, if (held) Color.White else Color.White.copy(alpha = 0.5f), trailingIcon)()
                    }
                }
            }
        }
    }

    override fun getTheme(): Int = R.style.Theme_Control_BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        // Disposes the composition when the fragment's view lifecycle is destroyed, not when the
        // view merely detaches.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            ControlTheme(null, null) {
                // The background is set before the content is composed, inside the same theme.
                Background(composeView)
                Content()
            }
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both collectors are cancelled when the view lifecycle is destroyed, and a new view gets
        // fresh ones from this method.
        sharedViewModel.events
            .onEach { event ->
                if (event == RefreshRequested) {
                    commandViewModel.launch(block = SheetTask(2, commandViewModel))
                }
            }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
        // snapshotFlow emits the current state and then each new value that differs from the last
        // one.
        snapshotFlow { sharedViewModel.state.value }
            .onEach(StateObserver(this))
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }
}
