/*
 * Draws a rounded card row: the logo, a title that fills the remaining width, and a round close
 * button, all vertically centred. The logo and the close button share iconSize. Both images are
 * required parameters, so the card always shows all three parts, and a tap on the close button
 * calls onClose.
 */
package header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A sheet's title card: [logo] and [title] on [backgroundColor], and a close button ([closeIcon]
 * of [iconSize] on a round [closeBackgroundColor]) that calls [onClose].
 */
@Composable
fun titledCardWithClose(
    title: String,
    titleColor: Color,
    logo: ImageBitmap,
    backgroundColor: Color,
    closeBackgroundColor: Color,
    iconSize: Dp,
    closeIcon: ImageBitmap,
    onClose: () -> Unit,
) {
    // clip comes before background, so the colour fills only the 16dp rounded shape. padding comes
    // last and insets the contents by 12dp inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(bitmap = logo, contentDescription = null, modifier = Modifier.size(iconSize))
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) lets the title take whatever width the two icons and the 12dp spacer leave.
        Text(text = title, color = titleColor, modifier = Modifier.weight(1f))
        // clip(CircleShape) precedes background and clickable, so both the fill and the press
        // indication are drawn round.
        Image(
            bitmap = closeIcon,
            contentDescription = null,
            modifier = Modifier
                .size(iconSize)
                .clip(CircleShape)
                .background(closeBackgroundColor)
                .clickable(onClick = onClose),
        )
    }
}
