package assign

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.settings.ui2.AssignState
import app.tormelor.BridaNixFragment2
import app.touch.TouchCommand

/**
 * The touch-controls sheet's shortcut section (VoiceControlBottomSheet.renderContent) for
 * [command]: the gesture of [state] that holds the command or can take it (bordered
 * [selectedColor] once the command is on it), a progress indicator while the gestures load, the
 * volume of the command's playback ([onChangeVolume]), and the three actions: assign the command to
 * that gesture ([onAssign], while it is not on it yet), run it once ([onTest]) and give the gesture
 * its default command back ([onReset], once the command is on it). [onFragmentTransitionRequired]
 * is the sheet's way to show a cross-selling fragment; [AssignState] carries none, so the section
 * hands none on by itself.
 */
@Composable
fun ShortcutSection(
    command: TouchCommand,
    state: AssignState,
    selectedColor: Color,
    accentColor: Color,
    backgroundColor: Color,
    borderColor: Color,
    disabledColor: Color,
    onChangeVolume: (Float) -> Unit,
    onAssign: () -> Unit,
    onReset: () -> Unit,
    onTest: () -> Unit,
    onFragmentTransitionRequired: (BridaNixFragment2) -> Unit,
) {
    val assigned = state.assignedCommand == command
    val buttonColors = ButtonDefaults.outlinedButtonColors(
        containerColor = backgroundColor,
        contentColor = accentColor,
        disabledContainerColor = backgroundColor,
        disabledContentColor = disabledColor,
    )
    var volume by remember { mutableFloatStateOf(1f) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = commandLabel(command), color = accentColor)
        if (state.isLoading) {
            CircularProgressIndicator(color = accentColor)
        }
        val destination = state.selectedDestination
        if (destination != null) {
            OutlinedButton(
                onClick = {},
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.isDestinationDisabled,
                border = BorderStroke(1.dp, if (assigned) selectedColor else borderColor),
                colors = buttonColors,
            ) {
                Text(text = destination.toString())
            }
        }
        Slider(
            value = volume,
            onValueChange = { volume = it; onChangeVolume(it) },
            colors = SliderDefaults.colors(thumbColor = accentColor, activeTrackColor = accentColor),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(
                onClick = onAssign,
                enabled = !state.isLoading && !state.isDestinationDisabled && destination != null && !assigned,
                colors = buttonColors,
            ) { Text("Assign") }
            OutlinedButton(onClick = onTest, enabled = !state.isLoading, colors = buttonColors) { Text("Test") }
            OutlinedButton(
                onClick = onReset,
                enabled = !state.isLoading && assigned,
                colors = buttonColors,
            ) { Text("Reset") }
        }
    }
}

/** The command's name as shown, e.g. INVOKE_SPOTIFY -> "Invoke spotify". */
private fun commandLabel(command: TouchCommand): String =
    command.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
