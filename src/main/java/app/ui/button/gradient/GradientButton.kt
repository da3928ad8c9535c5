/*
 * Draws a button with a left-to-right colour gradient. It hands a horizontal gradient brush and
 * the border width, converted from a plain float to dp, to the ButtonFrame it shares with
 * AppButton, so content, shape and clicks follow ButtonFrame's rules.
 */
package app.ui.button.gradient

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.functions.ActionLambda
import app.ui.button.ButtonFrame
import app.ui.button.style.ButtonContent
import app.ui.button.style.ButtonSize

/** A button filled with a gradient from [startColor] to [endColor], framed [borderWidth] dp wide. */
@Composable
fun GradientButton(
    modifier: Modifier = Modifier,
    text: String,
    startColor: Color,
    endColor: Color,
    borderWidth: Float,
    borderColor: Color,
    cornerRadius: Dp,
    image: ImageBitmap?,
    trailingImage: ImageBitmap?,
    contentType: ButtonContent,
    size: ButtonSize,
    arrangement: Arrangement.Horizontal,
    onClick: ActionLambda,
) {
    // horizontalGradient runs from startColor at the left edge to endColor at the right edge of
    // the button.
    ButtonFrame(
        modifier, text, Brush.horizontalGradient(listOf(startColor, endColor)), borderWidth.dp, borderColor,
        cornerRadius, image, trailingImage, contentType, size, arrangement, onClick,
    )
}
