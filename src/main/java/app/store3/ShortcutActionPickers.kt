@file:JvmName("ShortcutActionPickers")

package app.store3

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
import app.shortcut.ShortcutActionModel
import app.shortcut.StringResLabel
import app.shortcut.StringTitle
import control.ButtonType
import control.Gesture
import theme.AppTheme

/**
 * The shortcut actions to pick from (the composable that calibration.DispatchLambda kind 3
 * replays; its body is written nowhere, so this is the plainest list its arguments allow): one row
 * per action of [actions] with its title and, when [assigned] holds the action, what it is assigned
 * to; the [selectedAction] in bold; a tap hands the action to [onActionClick]. Under the selected
 * action, each button of [buttons] with its gestures; a tap on a gesture hands (button, gesture,
 * action) to [onGestureClick], as [showButtonActionPicker] does.
 */
@Composable
fun showShortcutActionList(
    actions: List<*>,
    assigned: Map<*, *>,
    buttons: ArrayList<*>,
    selectedAction: ShortcutActionModel?,
    onActionClick: (Any?) -> Unit,
    onGestureClick: (Any?, Any?, Any?) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        actions.forEach { action ->
            val model = action as? ShortcutActionModel
            Text(
                text = model?.let { actionTitle(it) } ?: action.toString(),
                modifier = Modifier.fillMaxWidth().clickable { onActionClick(action) }.padding(vertical = 8.dp),
                style = AppTheme.typography.body,
                fontWeight = if (action == selectedAction) FontWeight.Bold else null,
            )
            assigned[action]?.let { Text(text = it.toString(), style = AppTheme.typography.caption) }
            if (action == selectedAction) {
                buttons.filterIsInstance<ButtonType>().forEach { button ->
                    Text(text = stringResource(button.name), style = AppTheme.typography.caption)
                    gestures(button).forEach { gesture ->
                        Text(
                            text = stringResource(gesture.name),
                            modifier = Modifier.fillMaxWidth()
                                .clickable { onGestureClick(button, gesture, selectedAction) }
                                .padding(start = 16.dp, top = 4.dp, bottom = 4.dp),
                            style = AppTheme.typography.body,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The action picker of one gesture of an action [button] (the composable that
 * calibration.DispatchLambda kind 4 replays; written nowhere, so the plainest form): the button's
 * name and the gesture at [gestureIndex] (its gestures 1 to 4 in order; none given = the first),
 * then one row per action of [actions], the [selectedAction] in bold; a tap hands (button, gesture,
 * action) to [onPick]. [position] is passed by the caller but nothing shows what it stands for, so
 * it is not read.
 */
@Composable
fun showButtonActionPicker(
    gestureIndex: Int?,
    position: Int?,
    selectedAction: ShortcutActionModel?,
    button: ButtonType,
    actions: List<*>,
    onPick: (Any?, Any?, Any?) -> Unit,
) {
    val gesture = gestures(button).getOrNull(gestureIndex ?: 0) ?: button.gesture1
    Column(Modifier.fillMaxWidth()) {
        Text(text = stringResource(button.name), style = AppTheme.typography.caption)
        Text(text = stringResource(gesture.name), style = AppTheme.typography.body)
        actions.forEach { action ->
            val model = action as? ShortcutActionModel
            Text(
                text = model?.let { actionTitle(it) } ?: action.toString(),
                modifier = Modifier.fillMaxWidth().clickable { onPick(button, gesture, action) }.padding(vertical = 8.dp),
                style = AppTheme.typography.body,
                fontWeight = if (action == selectedAction) FontWeight.Bold else null,
            )
        }
    }
}

/** The button's gestures in order (gesture1 is always there, the others may be missing). */
private fun gestures(button: ButtonType): List<Gesture> =
    listOfNotNull(button.gesture1, button.gesture2, button.gesture3, button.gesture4)

@Composable
private fun actionTitle(action: ShortcutActionModel): String = when (val label = action.config.title) {
    is StringTitle -> label.title
    is StringResLabel -> stringResource(label.resId)
}
