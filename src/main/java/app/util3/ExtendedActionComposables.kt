@file:JvmName("ExtendedActionComposables")

package app.util3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shortcut.ExtendedShortcutActionModel
import app.shortcut.ShortcutActionModel
import app.shortcut.StringResLabel
import app.shortcut.StringTitle
import theme.AppTheme

/**
 * The grouped actions of one extended shortcut (the composable that calibration.DispatchLambda's
 * last kind replays; its body is written nowhere, so this is the plainest form its arguments
 * allow): the [title], one row per entry of [items] (a tap hands it to [onItemClick]), then each
 * group of [model] with its title and actions; the action whose id is [selectedActionId] is in
 * bold, a tap on an action hands it to [onActionClick].
 */
@Composable
fun showExtendedActionList(
    items: ArrayList<*>,
    title: String,
    selectedActionId: String,
    model: ExtendedShortcutActionModel,
    onItemClick: (Any?) -> Unit,
    onActionClick: (Any?) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        Text(text = title, style = AppTheme.typography.body)
        items.forEach { item ->
            Text(
                text = item.toString(),
                modifier = Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(vertical = 8.dp),
                style = AppTheme.typography.body,
            )
        }
        model.items.forEach { group ->
            group.title?.let { Text(text = it, style = AppTheme.typography.caption) }
            group.actions.forEach { action ->
                Text(
                    text = actionTitle(action),
                    modifier = Modifier.fillMaxWidth().clickable { onActionClick(action) }.padding(vertical = 8.dp),
                    style = AppTheme.typography.body,
                    fontWeight = if (action.shortcutActionId == selectedActionId) FontWeight.Bold else null,
                )
            }
        }
    }
}

@Composable
private fun actionTitle(action: ShortcutActionModel): String = when (val label = action.config.title) {
    is StringTitle -> label.title
    is StringResLabel -> stringResource(label.resId)
}
