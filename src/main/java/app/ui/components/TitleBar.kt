/*
 * Draws a title row of a round icon button, the single-line title and an optional trailing image.
 * Only the icon button takes taps, and all colours and the icon's description come from the
 * caller.
 */
package app.ui.components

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * A screen's title bar: a round [icon] button (tinted [iconTint] on [iconBackground]; a tap calls
 * [onIconClick]) before the [title], and an optional [actionIcon] at the end.
 */
@Composable
fun TitleBar(
    title: String,
    titleColor: Color,
    icon: ImageBitmap,
    iconBackground: Color,
    iconTint: Color,
    actionIcon: ImageBitmap?,
    onIconClick: () -> Unit,
    iconContentDescription: String,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // A 40 dp circle. Clipping before the click area keeps press feedback inside the circle,
        // and the icon is centred within it.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(iconBackground, CircleShape)
                .clickable(onClick = onIconClick),
            contentAlignment = Alignment.Center,
        ) {
            Icon(bitmap = icon, contentDescription = iconContentDescription, tint = iconTint)
        }
        Spacer(Modifier.width(12.dp))
        // Weight 1 gives the title all the width left, which pushes the action icon to the end; a
        // long title is cut to one line rather than displacing the icon.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = titleColor,
            style = AppTheme.typography.title,
            maxLines = 1,
        )
        if (actionIcon != null) {
            // The action image is decorative: it has no click handler and no description.
            Image(bitmap = actionIcon, contentDescription = null, modifier = Modifier.padding(start = 12.dp))
        }
    }
}
