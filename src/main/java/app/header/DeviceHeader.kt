/*
 * Draws one clickable header row for a dashboard device: an optional image, the title filling the
 * remaining width, and an optional settings icon at the end.
 */
package app.header

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import theme.AppTheme

/**
 * The dashboard's device header, in the positional order app.dashboard2.GaltetoItemContent calls
 * it: whether the settings entry is shown, whether the item is minimized (a smaller image), the
 * header's click, the device image and the title. The whole row takes the click.
 */
@Composable
fun DeviceHeader(
    showSettings: Boolean,
    isMinimized: Boolean,
    onClick: () -> Unit,
    drawable: Drawable?,
    title: String?,
) {
    // A minimized item shows the image at 48 dp instead of 96 dp.
    val imageSize = if (isMinimized) 48.dp else 96.dp
    // clickable comes before padding, so the touch area includes the vertical padding.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // With no drawable, neither the image nor its spacer is drawn, and the title starts at the
        // row's start.
        if (drawable != null) {
            // Keyed on the drawable, so the bitmap conversion runs again only when a different
            // drawable is passed.
            val bitmap = remember(drawable) { drawable.toBitmap().asImageBitmap() }
            Image(bitmap = bitmap, contentDescription = title, modifier = Modifier.size(imageSize))
            Spacer(Modifier.width(12.dp))
        }
        // weight(1f) gives the title all the width left over, which pushes the settings icon to
        // the end; a null title shows as empty text.
        Text(
            text = title.orEmpty(),
            style = AppTheme.typography.title,
            color = AppTheme.colors.text.primary,
            modifier = Modifier.weight(1f),
        )
        // The icon has no content description and no click of its own; a tap on it goes to the
        // row's onClick.
        if (showSettings) {
            Image(
                painter = painterResource(android.R.drawable.ic_menu_manage),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
    }
}
