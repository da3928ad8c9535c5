/*
 * Draws the earbuds card from plain values that the caller supplies: a top row with image, name,
 * subtitle and battery line, and below it a row of links. Connection state gates both the battery
 * line and the disconnect link, and editing mode removes the whole link row. Every tap goes to one
 * of three caller callbacks.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * The card of the current earbuds: [image], [name] and [subtitle], the left/right battery levels
 * (a negative level is not shown) while [isConnected], an update link when [isUpdateAvailable]
 * and a disconnect link. [isEditing] hides the links; a click on the card calls [onClick].
 */
@Composable
fun EarbudCard(
    image: ImageBitmap?,
    name: String,
    subtitle: String?,
    isConnected: Boolean,
    leftBatteryLevel: Int,
    rightBatteryLevel: Int,
    isEditing: Boolean,
    isUpdateAvailable: Boolean,
    onClick: () -> Unit,
    onDisconnectClick: () -> Unit,
    onUpdateClick: () -> Unit,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    // clickable is placed before padding, so the whole card is tappable. The links below have
    // their own clickable, so a tap on a link goes to its own callback rather than to onClick.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.card.background, RoundedCornerShape(AppTheme.dimensions.tile.cornerRadius))
            .clickable { onClick() }
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Without an image the spacer is skipped too, so the text column starts at the card's
            // padded edge.
            if (image != null) {
                Image(bitmap = image, contentDescription = null, modifier = Modifier.size(72.dp))
                Spacer(modifier = Modifier.width(12.dp))
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(text = name, color = colors.text.primary, style = typography.title, maxLines = 1)
                if (subtitle != null) {
                    Text(text = subtitle, color = colors.text.secondary, style = typography.body)
                }
                if (isConnected) {
                    // Negative levels are dropped: a left level of 80 and a right level of -1 give
                    // "L 80%". If both are negative, the text is still drawn but empty.
                    val levels = listOf("L" to leftBatteryLevel, "R" to rightBatteryLevel).filter { it.second >= 0 }
                    Text(
                        text = levels.joinToString("  ") { "${it.first} ${it.second}%" },
                        color = colors.text.secondary,
                        style = typography.caption,
                    )
                }
            }
        }
        // In editing mode the whole link row and the spacer above it are left out, so the card is
        // shorter.
        if (!isEditing) {
            Spacer(modifier = Modifier.height(12.dp))
            Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
                if (isUpdateAvailable) {
                    Text(
                        text = "\u2191",
                        color = colors.accent.primary,
                        style = typography.button,
                        modifier = Modifier.clickable { onUpdateClick() },
                    )
                } else {
                    // The 1 dp spacer keeps a first child in the row, so with SpaceBetween the
                    // disconnect link stays at the end even without an update link.
                    Spacer(modifier = Modifier.width(1.dp))
                }
                if (isConnected) {
                    Text(
                        text = "\u2715",
                        color = colors.text.primary,
                        style = typography.button,
                        modifier = Modifier.clickable { onDisconnectClick() },
                    )
                }
            }
        }
    }
}
