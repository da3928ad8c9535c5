@file:JvmName("AnalyticsToggleRows")

package app.ui.util

import androidx.compose.foundation.clickable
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
 * The analytics consent row: a switch showing [enabled] that hands the new state to
 * [onCheckedChange]; [startPadding], [endPadding] and [verticalPadding] (dp) place it. A tap on
 * the row itself runs [onClick].
 */
@Composable
fun AnalyticsToggleRow(
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    startPadding: Float,
    endPadding: Float,
    verticalPadding: Float,
    onClick: () -> Any?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(start = startPadding.dp, end = endPadding.dp, top = verticalPadding.dp, bottom = verticalPadding.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Switch(checked = enabled, onCheckedChange = onCheckedChange)
    }
}
