package commands

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.voicecontrol.VoiceControlCommandViewState
import theme.AppTheme

/** The voice commands the headset understands, one row per command with its name; nothing while [commands] is null. */
@Composable
fun CommandList(commands: List<VoiceControlCommandViewState>?) {
    if (commands == null) return
    Column(modifier = Modifier.fillMaxWidth()) {
        commands.forEach { command ->
            Text(
                text = command.name,
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.body,
                modifier = Modifier.padding(vertical = 6.dp),
            )
        }
    }
}
