/*
 * Draws one shortcut slot as a column: an icon box of the given width and height, then the centred
 * label. The icon's runtime type picks how it is drawn: a resource id becomes a tinted Icon, a URL
 * is loaded by Coil's AsyncImage, and any other kind or null leaves the box empty.
 */
package tiles

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.shortcut.ImageUrl
import app.shortcut.ResourceId
import app.shortcut.StringTitle
import app.ui6.UiHelpers
import coil.compose.AsyncImage
import theme.AppTheme

/**
 * One slot of a shortcut row: the shortcut's [icon] (none when null) in a [width] x [height] box
 * above its [label]. A [selected] slot gets an accent ring; a disabled one is dimmed and takes no
 * clicks.
 */
@Composable
fun ShortcutTile(
    modifier: Modifier,
    label: StringTitle,
    icon: UiHelpers?,
    selected: Boolean,
    width: Dp,
    height: Dp,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Alpha and clickable wrap the whole column, so icon and label dim to 30% together and a
    // disabled slot ignores taps anywhere on it.
    Column(
        modifier = modifier.alpha(if (enabled) 1f else 0.3f).clickable(enabled = enabled, onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The modifier is reassigned so the border is added only for a selected slot.
        var box = Modifier.size(width, height)
        if (selected) {
            // CircleShape on a box whose width and height differ draws an oval ring, not a circle.
            box = box.border(2.dp, AppTheme.colors.accent.primary, CircleShape)
        }
        Box(box, contentAlignment = Alignment.Center) {
            // Color.Unspecified keeps the painter's own colours; only the ResourceId branch uses
            // the tint.
            val tint = icon?.iconTintColor ?: Color.Unspecified
            // The URL image is sized to half the box width, for example 64.dp gives 32.dp, and
            // stays centred in the box.
            when (icon) {
                is ResourceId -> Icon(painterResource(icon.id), contentDescription = null, tint = tint)
                is ImageUrl -> AsyncImage(model = icon.url, contentDescription = null, modifier = Modifier.size(width / 2))
                else -> Unit
            }
        }
        // Titles longer than two lines are cut off.
        Text(text = label.title, color = AppTheme.colors.text.primary, textAlign = TextAlign.Center, maxLines = 2)
    }
}
