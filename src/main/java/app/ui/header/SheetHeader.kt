/*
 * Lays out a bottom-sheet header row: a feature tile, the title, and a close icon. The title takes
 * the width left between the two fixed-size images. The header's only behaviour is the close icon
 * calling onClose's invoke.
 */
package app.ui.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.functions.ActionLambda
import app.ui.text.AppText
import theme.AppTheme

/**
 * The header of a bottom sheet: the feature's [image] on a rounded [backgroundColor] tile, the
 * [title], and a close button that runs [onClose].
 */
@Composable
fun SheetHeader(
    title: String,
    titleColor: Color,
    image: ImageBitmap,
    backgroundColor: Color,
    contentColor: Color,
    cornerRadius: Dp,
    closeImage: ImageBitmap,
    onClose: ActionLambda,
    closeContentDescription: String,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(backgroundColor, RoundedCornerShape(cornerRadius)),
            contentAlignment = Alignment.Center,
        ) {
            // The tint replaces the bitmap's own colours with contentColor. The image fits within
            // the 40 dp tile, and its null description leaves it out of accessibility.
            Image(bitmap = image, contentDescription = null, colorFilter = ColorFilter.tint(contentColor))
        }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the title the width between the tile plus its 12 dp gap and the 32 dp
        // close icon. Longer titles wrap to two lines.
        AppText(
            text = title,
            modifier = Modifier.weight(1f),
            color = titleColor,
            style = AppTheme.typography.title,
            maxLines = 2,
        )
        // The order is size 32, then clickable, then padding 4, so the full 32 dp square is the
        // touch target while the bitmap draws in the inner 24 dp. semantics supplies
        // closeContentDescription because the Image itself passes null. The icon is tinted with
        // the title colour.
        Image(
            bitmap = closeImage,
            contentDescription = null,
            colorFilter = ColorFilter.tint(titleColor),
            modifier = Modifier
                .size(32.dp)
                .clickable { onClose.invoke() }
                .padding(4.dp)
                .semantics { contentDescription = closeContentDescription },
        )
    }
}
