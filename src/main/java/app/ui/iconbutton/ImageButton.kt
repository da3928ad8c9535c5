/*
 * Draws a bordered tap target that shows either a tinted image or a one-line text label, plus an
 * optional badge. contentType, image and text together decide which content appears. padding
 * defaults to the value carried by size, so size only affects the layout when no padding is
 * passed.
 */
package app.ui.iconbutton

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppTheme
import ui.compose.lambdas.ContentType
import ui.compose.lambdas.PaddingSize

/**
 * A small square button showing [image] tinted [tint] (or [text] when [contentType] is TEXT or
 * there is no image), on [backgroundColor] framed by [borderColor]; [padding] (dp) insets the
 * content; [badge] (when not null) is drawn in the top-right corner.
 */
@Composable
fun ImageButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color,
    borderColor: Color,
    tint: Color,
    cornerRadius: Dp,
    image: ImageBitmap?,
    contentType: ContentType,
    size: PaddingSize,
    contentDescription: String?,
    padding: Float = size.padding,
    badge: String?,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(cornerRadius)
    // clip comes first, so the click ripple stays inside the rounded shape. clickable precedes
    // padding, so the inset area is tappable too. padding is a Float read as dp.
    Box(
        modifier = modifier
            .clip(shape)
            .background(backgroundColor, shape)
            .border(BorderStroke(1.dp, borderColor), shape)
            .clickable { onClick() }
            .padding(padding.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The image shows only when a bitmap is present and contentType is IMAGE. Otherwise
        // non-empty text is drawn. With neither (for example IMAGE with a null image and empty
        // text), only the frame and the badge appear.
        if (image != null && contentType == ContentType.IMAGE) {
            Image(bitmap = image, contentDescription = contentDescription, colorFilter = ColorFilter.tint(tint))
        } else if (text.isNotEmpty()) {
            Text(text = text, color = tint, style = AppTheme.typography.button, maxLines = 1)
        }
        // The badge sits at the top-right of the padded content area, offset 4 dp right and 4 dp
        // up. With padding under 4 dp it overhangs the box, and the clip cuts off the overhang.
        if (badge != null) {
            Text(
                text = badge,
                color = AppTheme.colors.text.inverse,
                style = AppTheme.typography.mini,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(4.dp, (-4).dp)
                    .background(AppTheme.colors.accent.primary, CircleShape)
                    .padding(horizontal = 4.dp),
            )
        }
    }
}
