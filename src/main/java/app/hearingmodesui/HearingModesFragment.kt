/*
 * Shows the hearing-modes sheet as a ComposeView whose content reads and writes the fragment's
 * VoiceControlViewModel. Three mode buttons each set the hearing mode, refresh the gain progress
 * and dispatch the mode as a command. The gain slider edits the view model's uiState while it is
 * dragged and applies the gain only when the drag ends.
 */
package app.hearingmodesui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.fragment.app.viewModels
import app.action.ApplyGainProgress
import app.action.SetHearingMode
import app.action.UpdateGainProgress
import app.action.VoiceControlViewModel
import app.hearing.model.SuperhearingMode
import com.rentenia.earbuds.R
import kotlinx.coroutines.launch

/**
 * The hearing-modes sheet: the noise-control modes (noise cancelling, transparency, off) and,
 * for the selected mode when the headset supports it, the gain slider (0..1, the gain that the
 * headset's AncTransparencyController reads and writes).
 */
class HearingModesFragment : BottomSheetDialogFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so the sheet's state is kept across
     * configuration changes.
     */
    private val viewModel: VoiceControlViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { HearingModesContent(viewModel) }
        }
}

@Composable
private fun HearingModesContent(viewModel: VoiceControlViewModel) {
    // The buttons and the slider are drawn from this one uiState snapshot; both write back through
    // the view model and not through this local value.
    val state = viewModel.uiState
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.hearing_modes_title))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ModeButton(viewModel, SuperhearingMode.ANC, R.string.hearing_mode_anc_p10, state.hearingMode)
            ModeButton(viewModel, SuperhearingMode.TRANSPARENCY, R.string.hearing_mode_transparency_p10, state.hearingMode)
            ModeButton(viewModel, SuperhearingMode.OFF, R.string.hearing_mode_off_p10, state.hearingMode)
        }
        if (state.shouldShowGain) {
            // onValueChange only copies uiState with the new progress on every drag step, for
            // example 0.42 then 0.43. ApplyGainProgress runs once in onValueChangeFinished, so the
            // gain is applied once per gesture, not once per step.
            Slider(
                value = state.gainProgress,
                onValueChange = { viewModel.uiState = viewModel.uiState.copy(gainProgress = it) },
                valueRange = 0f..1f,
                onValueChangeFinished = { viewModel.launch { viewModel.ApplyGainProgress() } },
            )
        }
    }
}

@Composable
private fun ModeButton(viewModel: VoiceControlViewModel, mode: SuperhearingMode, label: Int, selected: SuperhearingMode?) {
    // Inside the launched block SetHearingMode runs before UpdateGainProgress, so the gain
    // progress is read for the mode just set. dispatchCommand is called as soon as launch returns,
    // without waiting for those two steps.
    val onClick = {
        viewModel.launch {
            viewModel.SetHearingMode(mode)
            viewModel.UpdateGainProgress(mode)
        }
        viewModel.dispatchCommand(mode)
    }
    // Only the button whose mode equals the current hearing mode is filled. When no mode is set,
    // all three are outlined.
    if (mode == selected) {
        Button(onClick = { onClick() }) { Text(stringResource(label)) }
    } else {
        OutlinedButton(onClick = { onClick() }) { Text(stringResource(label)) }
    }
}
