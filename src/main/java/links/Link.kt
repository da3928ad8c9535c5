/*
 * Draws a tappable label centred in a rounded box with a 1 dp outline.
 */
package links

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** An outlined, rounded call-to-action with centred text; [onClick] runs on tap. */
@Composable
fun Link(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    borderColor: Color,
    textColor: Color,
    cornerRadius: Dp,
    onClick: () -> Unit,
) {
    // The clip, the fill and the border share one shape, so their corners match.
    val shape = RoundedCornerShape(cornerRadius)
    // Clipping comes first, which keeps the tap ripple inside the corners. The clickable comes
    // before the padding, so the whole padded area takes taps.
    Box(
        modifier = modifier
            .clip(shape)
            .background(backgroundColor, shape)
            .border(BorderStroke(1.dp, borderColor), shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Centring the text also centres each of its lines when it wraps; contentAlignment only
        // centres the text block.
        Text(text = text, color = textColor, textAlign = TextAlign.Center)
    }
}
