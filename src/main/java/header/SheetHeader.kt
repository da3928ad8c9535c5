/*
 * Draws a single header row: a tinted icon tile, a title that takes the remaining width, and an
 * optional close button at the end. The tile is drawn at iconSize with its background even when
 * icon is null, so the title starts at the same place either way. The close glyph is tinted with
 * titleColor, so the title and the close button follow one colour.
 */
package header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * The header of a bottom sheet: the feature's [icon] (tinted [iconTint]) on an [iconBackground]
 * tile of [iconShape] and [iconSize], the [title], and a close button ([closeIcon]) that runs
 * [onClose].
 */
@Composable
fun SheetHeader(
    title: String,
    titleColor: Color,
    icon: ImageBitmap?,
    iconBackground: Color,
    iconTint: Color,
    iconShape: Shape = RoundedCornerShape(8.dp),
    closeIcon: ImageBitmap?,
    onClose: () -> Unit,
    iconSize: Dp = 40.dp,
    closeContentDescription: String? = null,
) {
    // CenterVertically lines up the tile, the title of up to two lines and the close button on one
    // axis.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The background takes iconShape, so the colour fills only that shape, for example an 8dp
        // rounded square inside the default 40dp tile.
        Box(
            modifier = Modifier.size(iconSize).background(iconBackground, iconShape),
            contentAlignment = Alignment.Center,
        ) {
            // A null icon leaves an empty coloured tile in place rather than removing it.
            if (icon != null) {
                Image(bitmap = icon, contentDescription = null, colorFilter = ColorFilter.tint(iconTint))
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the title all the width left after the tile, the 12dp spacer and the
        // close button. A long title therefore wraps to its two lines and is then cut off instead
        // of pushing the close button out.
        Text(text = title, modifier = Modifier.weight(1f), color = titleColor, style = AppTheme.typography.title, maxLines = 2)
        if (closeIcon != null) {
            // size(32dp) comes before clickable and padding(4dp), so the tap target is 32dp while
            // the glyph draws in the inner 24dp. The semantics block sets a description only when
            // closeContentDescription is non-null.
            Image(
                bitmap = closeIcon,
                contentDescription = null,
                colorFilter = ColorFilter.tint(titleColor),
                modifier = Modifier
                    .size(32.dp)
                    .clickable { onClose() }
                    .padding(4.dp)
                    .semantics { if (closeContentDescription != null) contentDescription = closeContentDescription },
            )
        }
    }
}
