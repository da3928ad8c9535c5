/*
 * Defines the model and the composable of a single action row: the model holds only the title, and
 * the row draws it in theme colours and passes taps to the caller.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** What one action row shows: its [title]. */
data class ActionItemModel(val title: String)

/** One tappable action row: the [item]'s title; a tap runs [onClick]. */
@Composable
fun ActionItem(modifier: Modifier, item: ActionItemModel, onClick: () -> Unit) {
    /**
     * clickable sits before padding, so the whole full-width row, margins included, is the tap
     * target.
     */
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = item.title, color = AppTheme.colors.content.title, style = AppTheme.typography.body)
    }
}
