/*
 * Draws a full-width outlined card with an icon, a title over a message, and an optional close
 * button. The hidden flag is remembered inside the composable, so a close lasts only while this
 * call stays in the composition. Callers get no callback when it is closed and cannot show it
 * again from outside.
 */
package app.shortcut.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * An information banner: [icon] tinted [iconTint], a [title] and a [message] on [backgroundColor]
 * with an [accentColor] outline and [cornerRadius] corners. A [dismissible] banner has a close
 * button that hides it; otherwise it stays.
 */
@Composable
fun renderInfoBanner(
    title: String,
    titleColor: Color,
    message: String,
    messageColor: Color,
    icon: ImageBitmap,
    iconTint: Color,
    accentColor: Color,
    backgroundColor: Color,
    cornerRadius: Dp,
    dismissible: Boolean,
) {
    // Starts visible each time the banner enters the composition; remember keeps it false across
    // recompositions after a close.
    var visible by remember { mutableStateOf(true) }
    // Once the banner is hidden, nothing is emitted, so it takes no space in the layout.
    if (!visible) return
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(cornerRadius),
        color = backgroundColor,
        border = BorderStroke(1.dp, accentColor)
    ) {
        // Top alignment keeps the icon level with the title when the message wraps onto several
        // lines.
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.Top) {
            Icon(bitmap = icon, contentDescription = null, tint = iconTint, modifier = Modifier.size(24.dp))
            Spacer(modifier = Modifier.width(12.dp))
            // Weight 1 gives the texts all the width left after the 24dp icon, the 12dp gap and,
            // when shown, the 24dp close button.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, color = titleColor, style = AppTheme.typography.label)
                Text(text = message, color = messageColor, style = AppTheme.typography.bodySmall)
            }
            if (dismissible) {
                // Setting the flag to false recomposes the banner into the early return above.
                IconButton(onClick = { visible = false }, modifier = Modifier.size(24.dp)) {
                    // The close icon takes the same tint as the leading icon.
                    Icon(bitmap = loadDrawableBitmap(AppTheme.icons.close), contentDescription = null, tint = iconTint)
                }
            }
        }
    }
}
