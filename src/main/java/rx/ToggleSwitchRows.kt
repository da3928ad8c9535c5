/*
 * Draws a full-width row holding only a switch, placed at its end edge, whose state the caller
 * owns.
 */
@file:JvmName("ToggleSwitchRows")

package rx

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A row with a switch that shows [checked]; [startPadding], [endPadding] and [verticalPadding]
 * (dp) place it. [onCheckedChange] gets the new state.
 */
@Composable
fun ToggleSwitchRow(
    checked: Boolean,
    startPadding: Float,
    endPadding: Float,
    verticalPadding: Float,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = startPadding.dp, end = endPadding.dp, top = verticalPadding.dp, bottom = verticalPadding.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No enabled argument is passed, so the switch always takes taps; it shows only the
        // checked value it is given, so the caller must feed back the state from onCheckedChange
        // or the switch stays where it was.
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
