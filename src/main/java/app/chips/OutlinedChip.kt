/*
 * Draws a tappable text label centred in a box with a rounded border and no background.
 */
package app.chips

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A one-line text chip with a 1dp border in [borderColor] and no fill; a tap calls [onClick]. */
@Composable
fun OutlinedChip(
    text: String,
    textColor: Color,
    cornerRadius: Dp,
    borderColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(cornerRadius)
    // The border comes before clickable and padding, so it traces the outer edge and the whole
    // padded area responds to taps.
    Box(
        modifier = modifier
            .border(1.dp, borderColor, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Text longer than the chip's width is cut off at one line.
        Text(text = text, color = textColor, maxLines = 1)
    }
}
