@file:JvmName("Throwables")

package components

import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * A line of body text: [text] in at most [maxLines] lines, in the body colour when [enabled] and
 * dimmed otherwise.
 */
@Composable
fun SimpleText(modifier: Modifier, text: String, maxLines: Int, enabled: Boolean) {
    val color = AppTheme.colors.content.body
    Text(
        text = text,
        modifier = modifier,
        color = if (enabled) color else color.copy(alpha = 0.4f),
        style = AppTheme.typography.body,
        maxLines = maxLines
    )
}

/**
 * A button of at least [minHeight] dp that shows [content] and runs [onClick] when [enabled].
 */
@Composable
fun BoundButton(modifier: Modifier, minHeight: Int, enabled: Boolean, content: @Composable () -> Unit, onClick: () -> Any?) {
    Button(onClick = { onClick() }, modifier = modifier.heightIn(min = minHeight.dp), enabled = enabled) {
        content()
    }
}
