/*
 * Provides a painter helper and a tappable banner row: a leading icon, a title over a subtitle
 * that fill the spare width, and a trailing icon. The banner keeps no state, and taps reach the
 * caller's onClick only while isClickable is true.
 */
package app.shortcuts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The drawable resource [id] (an icon of the theme) as a painter. */
@Composable
fun iconPainter(id: Int): Painter = painterResource(id)

/**
 * A banner: [icon], [title] over [subtitle], and a [trailingIcon] at the end, on [backgroundColor]
 * with [cornerRadius] corners; when [isClickable], a tap anywhere on it calls [onClick].
 */
@Composable
fun ShortcutBanner(
    title: String,
    titleColor: Color,
    subtitle: String,
    subtitleColor: Color,
    icon: Painter,
    iconTint: Color,
    trailingIcon: Painter,
    trailingIconTint: Color,
    backgroundColor: Color,
    cornerRadius: Dp,
    isClickable: Boolean,
    onClick: () -> Unit,
) {
    // The same shape serves both the clip and the background, so the fill and the tap ripple share
    // the rounded corners.
    val shape = RoundedCornerShape(cornerRadius)
    // Clickable comes after clip and before padding, so the whole rounded area, including the 16dp
    // inset, reacts to taps and the ripple stays inside the corners. With isClickable false, the
    // click is disabled.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(backgroundColor, shape)
            .clickable(enabled = isClickable, onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painter = icon, contentDescription = null, tint = iconTint, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(12.dp))
        // Weight 1 pushes the trailing icon to the end and lets long text narrow the column
        // instead of the icons.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = titleColor)
            Text(text = subtitle, color = subtitleColor)
        }
        Spacer(Modifier.width(12.dp))
        // The trailing icon is 20dp, smaller than the 24dp leading icon.
        Icon(painter = trailingIcon, contentDescription = null, tint = trailingIconTint, modifier = Modifier.size(20.dp))
    }
}
