package ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * One list row: [label] in [textSize] with its line height [lineSpacing] times the size, the
 * [supportingText] below, an optional leading image and trailing/action images. A row with
 * [onAction] can be selected by a tap; [colors] default to Material 3's.
 */
@Composable
fun ListItem(
    modifier: Modifier,
    selected: Boolean,
    label: String,
    textSize: TextUnit,
    lineSpacing: Float,
    supportingText: String,
    leadingIcon: ImageBitmap?,
    trailingIcon: ImageBitmap?,
    actionIcon: ImageBitmap?,
    colors: ListItemColors? = null,
    onAction: (() -> Unit)? = null,
) {
    androidx.compose.material3.ListItem(
        headlineContent = { Text(label, fontSize = textSize, lineHeight = textSize * lineSpacing) },
        modifier = modifier.selectable(selected = selected, enabled = onAction != null, onClick = { onAction?.invoke() }),
        supportingContent = if (supportingText.isEmpty()) null else { { Text(supportingText) } },
        leadingContent = leadingIcon?.let { { Image(it, contentDescription = null) } },
        trailingContent = if (trailingIcon == null && actionIcon == null) null else {
            {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    trailingIcon?.let { Image(it, contentDescription = null) }
                    actionIcon?.let { Image(it, contentDescription = null) }
                }
            }
        },
        colors = colors ?: ListItemDefaults.colors(),
    )
}

/**
 * A list row shaped as a button: the same content as [ListItem], in a surface of [shape] that
 * runs [onClick] when [enabled].
 */
@Composable
fun ButtonContent(
    modifier: Modifier,
    enabled: Boolean,
    label: String,
    textSize: TextUnit,
    lineSpacing: Float,
    supportingText: String,
    leadingIcon: ImageBitmap?,
    trailingIcon: ImageBitmap?,
    actionIcon: ImageBitmap?,
    colors: ListItemColors? = null,
    shape: Shape? = null,
    onClick: (() -> Unit)? = null,
) {
    Surface(
        onClick = { onClick?.invoke() },
        modifier = modifier,
        enabled = enabled && onClick != null,
        shape = shape ?: RectangleShape,
    ) {
        ListItem(Modifier, false, label, textSize, lineSpacing, supportingText, leadingIcon, trailingIcon, actionIcon, colors)
    }
}
