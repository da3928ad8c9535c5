/*
 * Draws the noise-control sheet only from its parameters and hands every tap and slider move out
 * through a callback, so anything that changes on screen must come back in as a new parameter. The
 * main column shows one of three bodies: a spinner, a connect-device prompt, or the mode buttons
 * with the gain slider and the Hi-Fi and voice-control rows. The two dialogs sit outside that
 * column and depend only on their show flags, so they can appear over any of the three bodies.
 * SwitchRow turns a toggle into a request, not a change.
 */
package app.action

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.hearing.model.SuperhearingMode
import com.rentenia.earbuds.R
import theme.AppTheme

/**
 * The noise-control sheet's screen: a header with the settings (info) and close buttons, the
 * hearing modes the headset supports, the selected mode's gain slider, the Hi-Fi mode and voice
 * control rows, and the two confirmation dialogs. [scrollState] scrolls the content, so the sheet
 * can tell when it is at the top (HiFiModeDialogContent). [isSuperhearingAvailable] is taken as
 * the caller passes it; the superhearing sheet is opened elsewhere (the info button's settings).
 */
@Composable
fun NoiseControlScreen(
    isHiFiModeEnabled: Boolean,
    onHiFiModeDisableClick: () -> Unit,
    onHiFiModeDisableDenyClick: () -> Unit,
    onHiFiModeDisableConfirmClick: () -> Unit,
    onHearingModeChange: (SuperhearingMode) -> Unit,
    onVoiceControlEnableClick: () -> Unit,
    onVoiceControlEnableConfirmClick: () -> Unit,
    onVoiceControlDenyClick: () -> Unit,
    onGainChange: (Float) -> Unit,
    onGainChanged: () -> Unit,
    onCloseClick: () -> Unit,
    onInfoClick: () -> Unit,
    hearingModes: List<SuperhearingMode>,
    selectedHearingMode: SuperhearingMode?,
    isSuperhearingAvailable: Boolean,
    gain: Float,
    isVoiceControlEnabled: Boolean,
    isVoiceControlAvailable: Boolean,
    isGainControlVisible: Boolean,
    isLoading: Boolean,
    isConnected: Boolean,
    scrollState: ScrollState,
    showVoiceControlEnableDialog: Boolean,
    showHiFiModeDisableDialog: Boolean,
) {
    // verticalScroll comes before padding, so the padding scrolls with the content; the caller
    // owns scrollState and reads its position from there.
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(scrollState).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.hearing_modes_title),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.weight(1f),
            )
            IconButton(onClick = onInfoClick) {
                Icon(painterResource(AppTheme.icons.info), contentDescription = null)
            }
            IconButton(onClick = onCloseClick) {
                Icon(painterResource(AppTheme.icons.close), contentDescription = null)
            }
        }
        when {
            // Loading is checked before connection, so isLoading true with isConnected false still
            // shows the spinner, not the connect prompt.
            isLoading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
            !isConnected -> Text(stringResource(R.string.general_connect_device_popup_content))
            else -> {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Buttons follow the order of hearingModes; an empty list leaves an empty row.
                    hearingModes.forEach { mode ->
                        val label = stringResource(
                            when (mode) {
                                // The when is used as a value and so must cover every
                                // SuperhearingMode; a new mode needs its label here or this stops
                                // compiling.
                                SuperhearingMode.ANC -> R.string.hearing_mode_anc_p10
                                SuperhearingMode.TRANSPARENCY -> R.string.hearing_mode_transparency_p10
                                SuperhearingMode.OFF -> R.string.hearing_mode_off_p10
                            }
                        )
                        // Only the selected mode gets the filled button; when selectedHearingMode
                        // is null or not in the list, every button is outlined. Tapping the
                        // selected mode still calls onHearingModeChange again.
                        if (mode == selectedHearingMode) {
                            Button(onClick = { onHearingModeChange(mode) }) { Text(label) }
                        } else {
                            OutlinedButton(onClick = { onHearingModeChange(mode) }) { Text(label) }
                        }
                    }
                }
                if (isGainControlVisible) {
                    // onGainChange runs on every drag step and onGainChanged once on release, so
                    // the caller can keep a drag local and write the gain only at the end.
                    Slider(
                        value = gain,
                        onValueChange = onGainChange,
                        valueRange = 0f..100f,
                        onValueChangeFinished = onGainChanged,
                    )
                }
                // The Hi-Fi row appears only while Hi-Fi is on, so it is always drawn checked;
                // tapping it only asks for the disable dialog.
                if (isHiFiModeEnabled) {
                    SwitchRow(stringResource(R.string.settings_hifi_mode), checked = true, onClick = onHiFiModeDisableClick)
                }
                // The voice row appears only when the headset has commands and voice control is
                // off, so it is always drawn unchecked.
                if (isVoiceControlAvailable && !isVoiceControlEnabled) {
                    SwitchRow(stringResource(R.string.settings_voice_control), checked = false, onClick = onVoiceControlEnableClick)
                }
            }
        }
    }
    if (showHiFiModeDisableDialog) {
        // Tapping outside the dialog and pressing Cancel both call the same deny callback, so both
        // just close it.
        AlertDialog(
            onDismissRequest = onHiFiModeDisableDenyClick,
            title = { Text(stringResource(R.string.settings_hifi_mode)) },
            confirmButton = { TextButton(onClick = onHiFiModeDisableConfirmClick) { Text(stringResource(R.string.ok)) } },
            dismissButton = { TextButton(onClick = onHiFiModeDisableDenyClick) { Text(stringResource(R.string.cancel)) } },
        )
    }
    if (showVoiceControlEnableDialog) {
        // As with the Hi-Fi dialog, dismissing and Cancel both call onVoiceControlDenyClick.
        AlertDialog(
            onDismissRequest = onVoiceControlDenyClick,
            title = { Text(stringResource(R.string.voice_control_disabled_title_p12)) },
            text = { Text(stringResource(R.string.voice_control_disabled_body_p12)) },
            confirmButton = { TextButton(onClick = onVoiceControlEnableConfirmClick) { Text(stringResource(R.string.ok)) } },
            dismissButton = { TextButton(onClick = onVoiceControlDenyClick) { Text(stringResource(R.string.cancel)) } },
        )
    }
}

/** A labelled switch row; tapping the switch only asks (the dialog decides). */
@Composable
private fun SwitchRow(label: String, checked: Boolean, onClick: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f))
        // The new checked value is dropped and checked is not changed here, so the switch stays as
        // drawn until the caller passes a new value.
        Switch(checked = checked, onCheckedChange = { onClick() })
    }
}

/**
 * The side effects of the sheet's compose view: nested scrolling stays on, so the bottom sheet
 * lets its scrolled content move before it drags itself.
 */
@Composable
fun ComposeViewSideEffects(composeView: ComposeView) {
    // SideEffect runs after every successful composition, so the flag is set again each time this
    // recomposes.
    SideEffect { composeView.isNestedScrollingEnabled = true }
}
