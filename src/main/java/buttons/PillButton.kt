/*
 * Builds a rounded pill that shows an optional icon followed by a one-line label, or the icon
 * alone for the IMAGE type. It keeps its own remembered interaction source, so a press swaps the
 * background to highlightColor instead of showing a ripple. Its padding comes from the ButtonSize.
 */
package buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import buttonstyle.ButtonSize
import buttonstyle.ButtonType
import theme.AppTheme

/**
 * A rounded pill button: [icon] (at [iconSize], when given) before [text] in [textColor] on
 * [backgroundColor], [highlightColor] while pressed. An IMAGE [type] shows the icon alone.
 */
@Composable
fun PillButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color,
    highlightColor: Color,
    textColor: Color,
    cornerRadius: Dp,
    icon: ImageBitmap? = null,
    type: ButtonType = ButtonType.TEXT,
    size: ButtonSize = ButtonSize.Medium,
    iconSize: Dp = 16.dp,
    onClick: () -> Unit,
) {
    // Remembered so the press state survives recomposition; the clickable below reports into it
    // with indication = null.
    val interaction = remember { MutableInteractionSource() }
    val pressed by interaction.collectIsPressedAsState()
    val shape = RoundedCornerShape(cornerRadius)
    Row(
        modifier = modifier
            .clip(shape)
            .background(if (pressed) highlightColor else backgroundColor, shape)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .padding(size.padding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is drawn in its own colours, with no tint and no content description, at
        // iconSize (16 dp by default), for either type.
        if (icon != null) {
            Image(bitmap = icon, contentDescription = null, modifier = Modifier.size(iconSize))
        }
        // The 4 dp gap appears only when an icon precedes the text, and long text is cut to one
        // line with an ellipsis. An IMAGE type without an icon leaves an empty padded pill.
        if (type == ButtonType.TEXT) {
            if (icon != null) {
                Spacer(Modifier.width(4.dp))
            }
            Text(text = text, color = textColor, style = AppTheme.typography.button, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
