package app.store3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.display.ButtonDestinationShortcut
import app.settings.ui2.AssignState
import app.touch.TouchCommand
import control.Destination

/**
 * The fast-mute sheet's panel that puts [command] on a headset gesture (MuteFragment.showContent):
 * one button per gesture slot of [state] ([selectedColor] border on the chosen one, [accentColor]
 * text; a tap calls [onAssign] with the slot's index), a progress indicator while the slots load,
 * and the confirmation when the slot already holds another command ([onReassignCancel] gets the
 * slot the user keeps). The guide is shown while the panel is on screen ([onShowGuide] /
 * [onHideGuide]); the command's row starts the gesture training ([onStartTraining]).
 */
@Composable
fun TargetCommandPanel(
    command: TouchCommand,
    state: AssignState,
    selectedColor: Color,
    accentColor: Color,
    backgroundColor: Color,
    borderColor: Color,
    disabledColor: Color,
    onReassignCancel: (Any?) -> Unit,
    onShowGuide: () -> Unit,
    onStartTraining: () -> Unit,
    onHideGuide: () -> Unit,
    onAssign: Int.() -> Unit,
) {
    DisposableEffect(command) {
        onShowGuide()
        onDispose { onHideGuide() }
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        TextButton(onClick = onStartTraining) {
            Text(text = commandLabel(command), color = accentColor)
        }
        if (state.isLoading) {
            CircularProgressIndicator(color = accentColor)
        }
        state.destinations.forEachIndexed { index, destination ->
            val selected = destination == state.selectedDestination
            OutlinedButton(
                onClick = { index.onAssign() },
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.isDestinationDisabled,
                border = BorderStroke(1.dp, if (selected) selectedColor else borderColor),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = backgroundColor,
                    contentColor = accentColor,
                    disabledContainerColor = backgroundColor,
                    disabledContentColor = disabledColor,
                ),
            ) {
                Text(text = ButtonDestinationShortcut(destination as Destination).format())
            }
        }
    }
    if (state.showReassignmentDialog) {
        val index = state.destinations.indexOf(state.selectedDestination)
        AlertDialog(
            onDismissRequest = { onReassignCancel(state.selectedDestination) },
            confirmButton = {
                TextButton(onClick = { if (index >= 0) index.onAssign() }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { onReassignCancel(state.selectedDestination) }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            text = { Text(text = commandLabel(command)) },
        )
    }
}

/** The command's name as shown, e.g. INVOKE_MUTE -> "Invoke mute". */
private fun commandLabel(command: TouchCommand): String =
    command.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
