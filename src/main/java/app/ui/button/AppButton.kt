/*
 * Builds design-system buttons. AppButton supplies a flat colour and a 1 dp border, then passes
 * everything to ButtonFrame, which GradientButton also uses with a gradient fill. ButtonFrame
 * draws the shape, border and click area, then chooses which of image, text and trailing image to
 * show from contentType and from which of them are null or empty.
 */
package app.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.functions.ActionLambda
import app.ui.button.style.ButtonContent
import app.ui.button.style.ButtonSize
import app.ui.text.AppText

/**
 * A button filled with [backgroundColor] and framed by [borderColor]; it shows [text] and/or
 * [image] as [contentType] says, and [trailingImage] after them.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color,
    cornerRadius: Dp,
    image: ImageBitmap?,
    trailingImage: ImageBitmap?,
    contentType: ButtonContent,
    borderColor: Color,
    size: ButtonSize,
    arrangement: Arrangement.Horizontal,
    onClick: ActionLambda,
) {
    // A gradient between two equal colours gives a solid fill, so ButtonFrame can take one Brush
    // type for flat and gradient buttons alike.
    ButtonFrame(
        modifier, text, Brush.linearGradient(listOf(backgroundColor, backgroundColor)), 1.dp, borderColor,
        cornerRadius, image, trailingImage, contentType, size, arrangement, onClick,
    )
}

/** The frame shared by the design system's buttons: shape, fill, border, content row. */
@Composable
internal fun ButtonFrame(
    modifier: Modifier,
    text: String,
    fill: Brush,
    borderWidth: Dp,
    borderColor: Color,
    cornerRadius: Dp,
    image: ImageBitmap?,
    trailingImage: ImageBitmap?,
    contentType: ButtonContent,
    size: ButtonSize,
    arrangement: Arrangement.Horizontal,
    onClick: ActionLambda,
) {
    val shape = RoundedCornerShape(cornerRadius)
    // Clip comes before background, border and clickable, so press feedback stays inside the
    // rounded shape. Padding comes last, so the 12 dp margin is still clickable.
    Row(
        modifier = modifier
            .height(size.height)
            .clip(shape)
            .background(fill, shape)
            .border(BorderStroke(borderWidth, borderColor), shape)
            .clickable { onClick.invoke() }
            .padding(horizontal = 12.dp),
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // TEXT hides the image, IMAGE hides the text and TEXT_AND_IMAGE shows both; a null image
        // or empty text is skipped whatever the type.
        if (image != null && contentType != ButtonContent.TEXT) {
            // The text doubles as the image's description, so an IMAGE button with the text "Play"
            // is still announced as Play; empty text gives no description.
            Image(bitmap = image, contentDescription = text.ifEmpty { null })
        }
        if (text.isNotEmpty() && contentType != ButtonContent.IMAGE) {
            AppText(text = text, maxLines = 1)
        }
        // The trailing image ignores contentType and shows whenever it is set.
        if (trailingImage != null) {
            Image(bitmap = trailingImage, contentDescription = null)
        }
    }
}
