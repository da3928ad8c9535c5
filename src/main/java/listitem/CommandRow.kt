/*
 * Lays out one command entry as a full-width row: an optional tinted icon, a title that fills the
 * remaining width and a check mark when the entry is selected.
 */
package listitem

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A row of a command list: its [icon], its [title] and, when [checked], a check mark in [trailingTint]. */
@Composable
fun CommandRow(
    title: String,
    titleColor: Color,
    checked: Boolean,
    icon: ImageBitmap?,
    iconTint: Color,
    trailingTint: Color,
    modifier: Modifier = Modifier,
) {
    // Centring vertically lines up the 24 dp icon, the text and the mark; the 8 dp padding spaces
    // the rows apart.
    Row(modifier = modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // When there is no icon, the spacer is left out too, so the title starts at the row's
        // edge.
        if (icon != null) {
            Image(bitmap = icon, contentDescription = null, colorFilter = ColorFilter.tint(iconTint), modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(12.dp))
        }
        // Weight 1f gives the title all the width left after the icon and the mark, which pushes
        // the mark to the far end.
        Text(text = title, color = titleColor, modifier = Modifier.weight(1f))
        if (checked) {
            // The mark is the platform's checkbox drawable tinted with trailingTint; when checked
            // is false, nothing is drawn there.
            Icon(painter = painterResource(android.R.drawable.checkbox_on_background), contentDescription = null, tint = trailingTint)
        }
    }
}
