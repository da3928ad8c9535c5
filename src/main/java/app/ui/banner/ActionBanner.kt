/*
 * Draws a tappable warning banner row from theme colours and platform drawables. It has no text of
 * its own, and a tap anywhere on the banner goes to the caller's callback.
 */
package app.ui.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.AppTheme

/**
 * A warning strip across the sheet: a warning sign and an arrow on the status colour. Tapping
 * anywhere on it calls [onClick].
 */
@Composable
fun ActionBanner(onClick: () -> Unit) {
    val colors = AppTheme.colors
    // The fill is the warning colour at 20 percent opacity, while the sign below is tinted in the
    // full warning colour. clickable comes before padding, so the whole banner, including its 16
    // dp inner margin, is the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.status.warning.copy(alpha = 0.2f), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(android.R.drawable.ic_dialog_alert),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colors.status.warning),
            modifier = Modifier.size(24.dp),
        )
        // The weighted spacer pushes the arrow to the far end of the row.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(android.R.drawable.ic_media_play),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colors.text.primary),
            modifier = Modifier.size(16.dp),
        )
    }
}
