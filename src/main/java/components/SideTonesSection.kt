/*
 * Shows a header row with the title, an info button and a switch, and below it a gain slider that
 * exists only while side tones are on. The switch and the slider show the caller's values, so they
 * only move when the caller passes the new state back.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Slider
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.rentenia.earbuds.R
import theme.AppTheme

/**
 * Side tones (hearing one's own voice in calls): a switch ([onToggle]), an info button ([onInfo])
 * and, while [enabled], the gain slider (0..1, [onGainChange]).
 */
@Composable
fun SideTonesSection(
    onToggle: (Boolean) -> Unit,
    onInfo: () -> Unit,
    onGainChange: (Float) -> Unit,
    enabled: Boolean,
    gain: Float,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the title fill the free width, which keeps the info button and the
            // switch at the end of the row.
            Text(text = stringResource(R.string.side_tones_title_p14), color = AppTheme.colors.text.primary, modifier = Modifier.weight(1f))
            IconButton(onClick = onInfo) {
                Icon(painter = painterResource(android.R.drawable.ic_dialog_info), contentDescription = null)
            }
            Switch(checked = enabled, onCheckedChange = onToggle)
        }
        // When side tones are off the slider is removed, not disabled, so gain cannot be changed.
        if (enabled) {
            // The clamp affects display only: a gain of 1.5 draws the thumb at the end, and the
            // slider's default 0..1 range bounds what onGainChange reports.
            Slider(value = gain.coerceIn(0f, 1f), onValueChange = onGainChange)
        }
    }
}
