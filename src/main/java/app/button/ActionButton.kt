/*
 * Draws a clickable row whose press state drives the text colour: one interaction source feeds
 * both the click handler and the pressed-state read.
 */
package app.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.compose.lambdas.ContentType
import ui.compose.lambdas.PaddingSize

/**
 * A text button: [text] in [textColor] ([pressedTextColor] while pressed) at [textSizePx] pixels,
 * on [brush] when given, else on [backgroundColor]; only [ContentType.TEXT] shows the text. Colours are packed Compose colour values;
 * [size] sets the inner padding and [align] the placement of the text.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Long,
    pressedTextColor: Long,
    backgroundColor: Long,
    textSizePx: Float,
    brush: Brush?,
    type: ContentType,
    size: PaddingSize,
    align: Arrangement.Horizontal,
    cornerRadius: Dp,
    style: TextStyle,
    clickAction: () -> Unit,
) {
    // One shape is used for both the clip and the background, so the fill and the tap area share
    // the same rounded corners.
    val shape = RoundedCornerShape(cornerRadius)
    // Remembered so the same source survives recomposition; the clickable below reports presses
    // into it.
    val interactionSource = remember { MutableInteractionSource() }
    // True only while a press is in progress; each change recomposes the text with the other
    // colour.
    val pressed by interactionSource.collectIsPressedAsState()
    // A brush takes precedence over the solid colour; toULong keeps the Long's bits, so the packed
    // value reaches Color unchanged.
    val fill = if (brush != null) Modifier.background(brush, shape) else Modifier.background(Color(backgroundColor.toULong()), shape)
    // Pixels become sp through the current density and font scale, e.g. 48px at density 3 and
    // scale 1 gives 16sp.
    val fontSize = with(LocalDensity.current) { textSizePx.toSp() }
    // Clip comes first so the fill and clicks stay inside the shape; padding comes last, so it
    // lies inside the tappable area.
    Row(
        modifier = modifier
            .clip(shape)
            .then(fill)
            .clickable(interactionSource = interactionSource, indication = null, onClick = clickAction)
            .padding(horizontal = 16.dp, vertical = size.padding.dp),
        horizontalArrangement = align,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Any other type leaves the row empty, but it still draws its fill and takes clicks.
        if (type == ContentType.TEXT) {
            Text(
                text = text,
                color = Color((if (pressed) pressedTextColor else textColor).toULong()),
                style = style.copy(fontSize = fontSize),
                maxLines = 1,
            )
        }
    }
}
