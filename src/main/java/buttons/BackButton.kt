/*
 * Lays out an optional tinted icon and a label in one row that takes taps as a whole, with its
 * padding taken from a ButtonSize.
 */
package buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import buttonstyle.ButtonSize

/** A borderless text button (with an optional leading icon) that steps back or cancels. */
@Composable
fun BackButton(
    text: String,
    color: Color,
    size: ButtonSize,
    icon: ImageBitmap?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the padded area around the icon and label also takes the
    // tap.
    Row(
        modifier = modifier.clickable(onClick = onClick).padding(size.padding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is tinted with the text colour and has no content description, so screen
        // readers hear only the label; an 8 dp gap separates the two.
        if (icon != null) {
            Image(bitmap = icon, contentDescription = null, colorFilter = ColorFilter.tint(color))
            Spacer(Modifier.width(8.dp))
        }
        Text(text = text, color = color)
    }
}
