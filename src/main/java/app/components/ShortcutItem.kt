/*
 * Draws one clickable shortcut: a 56 dp circle holding the icon, with the title centred below it.
 * The icon is either a drawable resource or an image loaded from a URL by Coil; any other icon
 * kind leaves the circle empty. The title is either a plain string or a string resource.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.shortcut.ImageUrl
import app.shortcut.ResourceId
import app.shortcut.StepLabel
import app.shortcut.StringResLabel
import app.shortcut.StringTitle
import app.ui6.UiHelpers
import coil.compose.AsyncImage

/**
 * One shortcut of a shortcut row: its [icon] in a circle above its [title]. A [selected] shortcut
 * has a ring in [selectedColor] on [selectedBackgroundColor].
 */
@Composable
fun ShortcutItem(
    modifier: Modifier,
    title: StepLabel,
    icon: UiHelpers,
    selected: Boolean,
    selectedColor: Color,
    selectedBackgroundColor: Color,
    clickAction: () -> Unit,
) {
    // Clickable is applied before padding, so the 4 dp vertical margin is part of the tap area,
    // and a tap on the label or the circle runs clickAction.
    Column(
        modifier = modifier.clickable(onClick = clickAction).padding(vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Clipping to the circle cuts any image larger than the circle to the round shape.
        var circle = Modifier.size(56.dp).clip(CircleShape)
        if (selected) {
            // An unselected item gets neither background nor ring, only the empty clipped circle.
            circle = circle.background(selectedBackgroundColor, CircleShape).border(2.dp, selectedColor, CircleShape)
        }
        Box(circle, contentAlignment = Alignment.Center) {
            // A null tint becomes Color.Unspecified, so Icon draws the resource in its own
            // colours; the tint is never applied to URL images.
            val tint = icon.iconTintColor ?: Color.Unspecified
            when (icon) {
                is ResourceId -> Icon(painterResource(icon.id), contentDescription = null, tint = tint)
                is ImageUrl -> AsyncImage(model = icon.url, contentDescription = null, modifier = Modifier.size(32.dp))
                else -> Unit
            }
        }
        // maxLines of 2 stops a long title from growing the item past two lines.
        Text(
            text = when (title) {
                is StringTitle -> title.title
                is StringResLabel -> stringResource(title.resId)
            },
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
    }
}
