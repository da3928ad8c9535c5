/*
 * Draws a full-width horizontal card with an optional tinted icon at the start and the title above
 * the description in the rest. The caller passes every colour and the shape, so the card takes
 * nothing from a theme.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A card with an [icon], a [title] and a [description]; taps call [onClick] when [clickable]. */
@Composable
fun InfoCard(
    title: String,
    titleColor: Color,
    description: String,
    descriptionColor: Color,
    icon: ImageBitmap?,
    iconTint: Color,
    containerColor: Color,
    shape: Shape,
    clickable: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // clip comes before background and clickable so that the background and the tap ripple stay
    // inside the shape. padding comes last, so the padded area is also coloured and tappable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(containerColor, shape)
            .clickable(enabled = clickable, onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an icon the spacer is also left out, so the text starts right at the padding
        // edge.
        if (icon != null) {
            // ColorFilter.tint recolours the bitmap with iconTint. A null contentDescription lets
            // accessibility services skip the icon and read only the text.
            Image(bitmap = icon, contentDescription = null, colorFilter = ColorFilter.tint(iconTint), modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(12.dp))
        }
        // weight(1f) gives the column the width left after the icon, so long text wraps rather
        // than widening the card.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = titleColor)
            Text(text = description, color = descriptionColor)
        }
    }
}
