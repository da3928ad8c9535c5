/*
 * Draws a warning card as one Compose row: an optional tinted leading icon, a title above a
 * message, and an optional trailing icon tinted with the title colour. themedIcon supplies
 * ImageBitmaps for those icon slots. A single rounded shape built from cornerRadius drives the
 * clip, the fill and the border.
 */
package banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.loadImageBitmap

/** The drawable resource [id] (an icon of the theme) as a Compose image, or null when it names none. */
@Composable
fun themedIcon(id: Int): ImageBitmap? = loadImageBitmap(id)

/**
 * A warning card: [leadingIcon], [title] and [message], and a [trailingIcon] hinting that a tap
 * ([onClick], when [clickable]) opens more.
 */
@Composable
fun WarningBanner(
    title: String,
    titleColor: Color,
    message: String,
    messageColor: Color,
    trailingIcon: ImageBitmap?,
    backgroundColor: Color,
    leadingIcon: ImageBitmap?,
    leadingIconTint: Color,
    borderColor: Color,
    borderAlpha: Float,
    cornerRadius: Dp,
    clickable: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clip, background and border all share this one shape, so the press ripple, the fill and
    // the outline have the same corners.
    val shape = RoundedCornerShape(cornerRadius)
    // Clip comes before clickable, which keeps the ripple inside the corners. Padding comes last,
    // so the 16 dp inset also takes taps. copy replaces borderColor's own alpha: a borderAlpha of
    // 0.3 gives 30% opacity either way.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(backgroundColor, shape)
            .border(1.dp, borderColor.copy(alpha = borderAlpha), shape)
            .clickable(enabled = clickable, onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null icon drops its 12 dp spacer too, so the text starts at the padding edge.
        if (leadingIcon != null) {
            Image(bitmap = leadingIcon, contentDescription = null, colorFilter = ColorFilter.tint(leadingIconTint), modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(12.dp))
        }
        // weight(1f) gives the text all the width the icons leave, which pushes the trailing icon
        // to the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = titleColor)
            Text(text = message, color = messageColor)
        }
        // The trailing icon is 20 dp and uses the title colour, not leadingIconTint.
        if (trailingIcon != null) {
            Spacer(Modifier.width(12.dp))
            Image(bitmap = trailingIcon, contentDescription = null, colorFilter = ColorFilter.tint(titleColor), modifier = Modifier.size(20.dp))
        }
    }
}
