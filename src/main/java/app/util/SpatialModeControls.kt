package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.listening.ListeningMode
import com.rentenia.earbuds.R
import theme.AppTheme

/** The label of a spatial-audio mode in the sheet's controls. */
@Composable
private fun modeLabel(mode: ListeningMode): String = when (mode) {
    ListeningMode.HEAD -> stringResource(R.string.vc_cmd_spatial_head)
    ListeningMode.ROOM -> stringResource(R.string.vc_cmd_spatial_room)
    else -> stringResource(R.string.vc_cmd_spatial_off)
}

/**
 * The spatial-audio mode selector of a headset that supports the three modes: one row per mode
 * (fixed to head, fixed to room, off), [selectedMode] marked. A tap on another row calls
 * [onSelect] with its mode; nothing is selectable while [enabled] is false.
 */
@Composable
fun renderModeSelector(
    selectedMode: ListeningMode,
    enabled: Boolean,
    onSelect: (ListeningMode) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        listOf(ListeningMode.HEAD, ListeningMode.ROOM, ListeningMode.OFF).forEach { mode ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = mode == selectedMode,
                        enabled = enabled,
                        role = Role.RadioButton,
                        onClick = { if (mode != selectedMode) onSelect(mode) }
                    )
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = mode == selectedMode, onClick = null, enabled = enabled)
                Text(
                    text = modeLabel(mode),
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.body,
                    modifier = Modifier.padding(start = 12.dp)
                )
            }
        }
    }
}

/**
 * The on/off switch of a headset with fewer than three spatial modes (no head tracking, so the
 * only spatial mode is fixed to head): on while [mode] is not off; switching calls [onChange]
 * with [ListeningMode.HEAD] or [ListeningMode.OFF].
 */
@Composable
fun renderSpatialToggle(
    mode: ListeningMode,
    onChange: (ListeningMode) -> Unit,
) {
    val checked = mode == ListeningMode.HEAD || mode == ListeningMode.ROOM
    val toggle: (Boolean) -> Unit = { on -> onChange(if (on) ListeningMode.HEAD else ListeningMode.OFF) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = checked, role = Role.Switch, onValueChange = toggle)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = modeLabel(if (checked) mode else ListeningMode.OFF),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.body,
            modifier = Modifier.weight(1f)
        )
        Switch(checked = checked, onCheckedChange = null)
    }
}
