package app.coroutines.selection

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A choice of a selection list: a filled button with [text] when [selected], an outlined one
 * otherwise (as the grab-bag WidgetUtils.TextAction draws it). A tap runs [onClick].
 */
@Composable
fun TextAction(modifier: Modifier, text: String, selected: Boolean, onClick: () -> Unit) {
    if (selected) {
        Button(onClick = onClick, modifier = modifier) { Text(text = text) }
    } else {
        OutlinedButton(onClick = onClick, modifier = modifier) { Text(text = text) }
    }
}
