/*
 * Lays out a single header row with an optional text back link and an optional tappable logo, each
 * drawn only when its value is non-null.
 */
package header

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import theme.AppTheme

/**
 * A screen header: a back link labelled [title] when one is given (tap = [onBackClicked]), the
 * [logo] in the middle (tap = [onForwardClicked]).
 */
@Composable
fun HeaderWithBackButton(
    logo: Drawable?,
    title: String?,
    onBackClicked: () -> Unit,
    onForwardClicked: () -> Unit,
) {
    // SpaceBetween puts the link and logo at opposite edges when both are present; a single child
    // sits at the start.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null title leaves out the link entirely, so the header then offers no back tap target.
        if (title != null) {
            // The label is the title prefixed by a single left-pointing angle quote; clickable
            // before padding makes the vertical padding tappable too.
            Text(
                text = "\u2039 $title",
                color = AppTheme.colors.textPrimary,
                modifier = Modifier.clickable { onBackClicked() }.padding(vertical = 8.dp),
            )
        }
        if (logo != null) {
            // Keyed on the drawable instance, the bitmap conversion runs once per logo rather than
            // on every recomposition; passing a new Drawable object converts again.
            val bitmap = remember(logo) { logo.toBitmap().asImageBitmap() }
            // The null content description marks the logo as decorative for accessibility
            // services.
            Image(
                bitmap = bitmap,
                contentDescription = null,
                modifier = Modifier.height(32.dp).clickable { onForwardClicked() },
            )
        }
    }
}
