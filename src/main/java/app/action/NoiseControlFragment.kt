package app.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.command.model.LabeledItem
import app.command.model.RemoteCommand
import app.dispatch.CalibrationUiState
import com.rentenia.earbuds.R
import sheet.SheetStyle
import androidx.fragment.app.viewModels
import app.appkit2.ExperienceType
import app.appkit2.FeatureId
import app.hearing.model.SuperhearingMode
import app.rentenia.mi.AppDependencies
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/**
 * The noise-control sheet: a bottom-sheet dialog with the hearing modes, the selected mode's gain,
 * and the Hi-Fi and voice-control warnings, over the hearing-modes view model. Its content is set
 * by [HiFiModeDialogContent]; the confirm action (DismissAction id 0) applies the selection,
 * tracks it and closes the sheet.
 */
class NoiseControlFragment : BottomSheetDialogFragment() {

    /**
     * True while the sheet's dragging is turned off because its content is scrolled away from the
     * top (set by [HiFiModeDialogContent]).
     */
    var isSheetDragDisabled = false

    val viewModel: VoiceControlViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).also { HiFiModeDialogContent(it) }

    /** Applies the selected hearing mode (OFF when none is selected yet) on the headset. */
    fun confirmSelection() {
        val mode = viewModel.uiState.hearingMode ?: SuperhearingMode.OFF
        viewModel.launch { viewModel.SetHearingMode(mode) }
    }

    /**
     * Opens the hearing-modes experience in place of this sheet, through the app's experience
     * launcher (as the control panel opens its experiences).
     */
    fun openHearingModeSettings() {
        val manager = parentFragmentManager
        viewModel.launch {
            AppDependencies.sharedScope.launchExperience(
                type = ExperienceType(id = FeatureId.HEARING_MODES.id),
                parentFragmentManager = manager,
                launchForSharedScope = false,
            )
            dismissAllowingStateLoss()
        }
    }

    /**
     * The sheet's older content (run again by [RenderAction] with the same inputs): the
     * noise-control mode, the hearing mode and the recognition (calibration) rows, the hearing-mode
     * voice commands, and a close button. [onStartup] runs once when it is shown and [onShutdown]
     * when it leaves. [sheetStyle], [cancelable], [draggable] and [dragEnabled] are taken as the
     * caller passes them (the sheet's own settings); [scrollable] lets the content scroll.
     */
    @Composable
    @JvmSuppressWildcards
    fun Content(
        expanded: Boolean,
        anchorState: AnchorMode,
        enabled: Boolean,
        cancelable: Boolean,
        sheetStyle: SheetStyle,
        visible: Boolean,
        draggable: Boolean,
        commands: List<Pair<LabeledItem, RemoteCommand>>,
        hearingMode: SuperhearingMode,
        elevation: Float,
        calibrationState: CalibrationUiState,
        onStartup: () -> Unit,
        onExpandedChange: (Boolean) -> Unit,
        onAnchorStateChange: () -> Unit,
        onRecognitionClick: () -> Unit,
        onHearingModeClick: () -> Unit,
        onSheetInputsChange: () -> Unit,
        dragEnabled: Boolean,
        scrollable: Boolean,
        onBack: () -> Unit,
        onShutdown: () -> Unit,
        onSelectedAppsChange: () -> Unit,
        onCommandsChange: (List<Pair<LabeledItem, RemoteCommand>>) -> Unit,
        onClose: () -> Unit,
    ) {
        LaunchedEffect(Unit) { onStartup() }
        DisposableEffect(Unit) { onDispose { onShutdown() } }
        if (!visible) return
        Surface(tonalElevation = elevation.dp) {
            val scroll = if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier
            Column(Modifier.fillMaxWidth().padding(16.dp).then(scroll)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = onBack) { Text(stringResource(R.string.cancel)) }
                    Text(stringResource(R.string.hearing_modes_title), Modifier.weight(1f))
                    Switch(checked = expanded, onCheckedChange = onExpandedChange, enabled = enabled)
                }
                Text(anchorState.name, Modifier.fillMaxWidth().clickable(enabled) { onAnchorStateChange() }.padding(vertical = 12.dp))
                Text(hearingMode.name, Modifier.fillMaxWidth().clickable(enabled) { onHearingModeClick() }.padding(vertical = 12.dp))
                Text(
                    if (calibrationState.isCalibrated) "\u2713" else "\u2026",
                    Modifier.fillMaxWidth().clickable(calibrationState.isEnabled) { onRecognitionClick() }.padding(vertical = 12.dp),
                )
                if (expanded) {
                    commands.forEach { (item, _) ->
                        Text(item.label, Modifier.fillMaxWidth().clickable { onSelectedAppsChange() }.padding(vertical = 8.dp))
                    }
                }
                TextButton(onClick = { onCommandsChange(commands); onSheetInputsChange(); onClose() }) {
                    Text(stringResource(R.string.ok))
                }
            }
        }
    }
}
