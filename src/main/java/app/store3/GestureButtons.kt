@file:JvmName("GestureButtons")

package app.store3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.display.DisplayViewState
import app.shortcut.StringResLabel
import app.shortcut.StringTitle
import control.ButtonType
import control.Gesture
import theme.AppTheme

/**
 * One gesture of an action button: the gesture's icon, the button's and the gesture's names, the
 * title of the [shortcut] it runs, then [content]. (The shortcut is typed by its public base
 * class; callers hand a TouchControlShortcut.)
 */
@Composable
fun gestureButton(
    modifier: Modifier,
    button: ButtonType,
    gesture: Gesture,
    shortcut: DisplayViewState,
    content: @Composable () -> Unit
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(gesture.icon), contentDescription = null, modifier = Modifier.padding(end = 12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = stringResource(button.name), style = AppTheme.typography.caption)
            Text(text = stringResource(gesture.name), style = AppTheme.typography.body)
            val title = shortcut.provideLayout().config.title
            Text(
                text = when (title) {
                    is StringTitle -> title.title
                    is StringResLabel -> stringResource(title.resId)
                },
                style = AppTheme.typography.label
            )
        }
        content()
    }
}
