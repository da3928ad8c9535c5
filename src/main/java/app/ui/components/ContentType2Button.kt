/*
 * Draws a borderless, unfilled button as a centred row of an optional icon and single-line text,
 * both in one caller colour, with vertical padding chosen by size.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import theme.AppTheme
import ui.compose.lambdas.PaddingSize

/** A text-only (unfilled) button: [text] in [color] with an optional leading [icon]. */
@Composable
fun ContentType2Button(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    size: PaddingSize,
    icon: ImageBitmap?,
    onClick: () -> Unit,
) {
    // With no background or clip, only the text and icon show. clickable comes before padding, so
    // the padded area is tappable too.
    Row(
        modifier = modifier
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = size.padding.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            // The icon takes the text colour through its tint and has no description, which leaves
            // the label to name the action.
            Image(bitmap = icon, contentDescription = null, modifier = Modifier.size(20.dp), colorFilter = ColorFilter.tint(color))
            Spacer(modifier = Modifier.width(8.dp))
        }
        // maxLines 1 keeps the button one line tall however long the text is.
        Text(text = text, color = color, style = AppTheme.typography.button, maxLines = 1)
    }
}
