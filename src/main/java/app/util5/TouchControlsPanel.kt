package app.util5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.settings.ui2.AssignState
import app.store3.TargetCommandPanel
import app.touch.TouchCommand

/**
 * The touch-controls panel that puts [command] on a headset gesture: a close button on top while
 * [showClose] ([onClose]), then the gesture slots of [state] as the fast-mute sheet draws them
 * (TargetCommandPanel, same callbacks in the same order) in the theme's colours.
 */
@Composable
fun TouchControlsPanel(
    showClose: Boolean,
    state: AssignState,
    onClose: () -> Unit,
    onReassignCancel: (Any?) -> Unit,
    onShowGuide: () -> Unit,
    onStartTraining: () -> Unit,
    onHideGuide: () -> Unit,
    command: TouchCommand,
    onAssign: Int.() -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
        if (showClose) {
            TextButton(onClick = onClose) {
                Text(stringResource(android.R.string.cancel))
            }
        }
        TargetCommandPanel(
            command,
            state,
            colors.primary,
            colors.primary,
            colors.surface,
            colors.outline,
            colors.onSurface.copy(alpha = 0.38f),
            onReassignCancel,
            onShowGuide,
            onStartTraining,
            onHideGuide,
            onAssign,
        )
    }
}
