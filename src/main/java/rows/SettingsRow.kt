/*
 * Draws one settings row in Compose: the caller passes colours, optional icons and a corner
 * radius, and gets taps back through a callback, so the row keeps no state of its own.
 */
package rows

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp

/**
 * A settings list row: an optional start icon, [text] and an optional end icon on a rounded
 * background ([cornerRadius] in dp). Taps call [onClick] when [clickable].
 */
@Composable
fun SettingsRow(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    backgroundColor: Color,
    endIcon: ImageBitmap?,
    cornerRadius: Float,
    clickable: Boolean,
    startIcon: ImageBitmap?,
    onClick: () -> Unit,
) {
    // One shape serves both clip and background, so the tap ripple and the fill share the same
    // rounded corners.
    val shape = RoundedCornerShape(cornerRadius.dp)
    // Modifier order matters: clipping before clickable keeps the ripple inside the corners, and
    // padding after clickable makes the padded margin part of the tap area.
    Row(
        modifier = modifier
            .clip(shape)
            .background(backgroundColor, shape)
            .clickable(enabled = clickable, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 12 dp gap is added only with an icon, so a row without one starts its text right at
        // the 16 dp padding.
        if (startIcon != null) {
            Image(bitmap = startIcon, contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(12.dp))
        }
        // Weight 1 lets the text take all the width the icons leave, which pushes the end icon to
        // the far edge.
        Text(text = text, color = textColor, modifier = Modifier.weight(1f))
        if (endIcon != null) {
            Spacer(Modifier.width(12.dp))
            Image(bitmap = endIcon, contentDescription = null, modifier = Modifier.size(24.dp))
        }
    }
}
