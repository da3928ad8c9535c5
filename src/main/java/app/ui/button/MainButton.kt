/*
 * Draws a filled, bordered, rounded button row with centred text and an optional leading icon. The
 * caller's modifier comes first, so the caller's size and placement apply before the button's own
 * shape and padding.
 */
package app.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppTheme
import ui.compose.lambdas.PaddingSize

/**
 * The screen's main (filled) button: [text] in [textColor] on [backgroundColor], framed by
 * [borderColor], with an optional leading [icon]; [size] sets the inner padding.
 */
@Composable
fun MainButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color,
    borderColor: Color,
    textColor: Color,
    cornerRadius: Dp,
    size: PaddingSize,
    icon: ImageBitmap?,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(cornerRadius)
    // Clip comes before background, border and clickable, so the fill, the 1 dp border and press
    // feedback follow the rounded shape. Padding comes after clickable, so the whole padded area
    // takes taps; the vertical padding is size's padding value read as dp.
    Row(
        modifier = modifier
            .clip(shape)
            .background(backgroundColor, shape)
            .border(BorderStroke(1.dp, borderColor), shape)
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = size.padding.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            // The icon is tinted with textColor so it matches the label. It has no description,
            // since the text says what the button does.
            Image(bitmap = icon, contentDescription = null, modifier = Modifier.size(20.dp), colorFilter = ColorFilter.tint(textColor))
            Spacer(modifier = Modifier.width(8.dp))
        }
        // A label longer than the button's width is cut to one line.
        Text(text = text, color = textColor, style = AppTheme.typography.button, maxLines = 1)
    }
}
