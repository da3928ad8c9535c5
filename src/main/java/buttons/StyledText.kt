package buttons

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * A text button whose letters are painted with a gradient: from [textColor] to
 * [textGradientEndColor] along the direction [textGradientStartOffsetDeg] (0 = left to right,
 * 90 = top to bottom), the far end (the last line for a vertical gradient) reaching
 * [lastLineGradientEndColor].
 */
@Composable
fun StyledText(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    textGradientEndColor: Color = textColor,
    textGradientStartOffsetDeg: Float = 0f,
    lastLineGradientEndColor: Color = textGradientEndColor,
    fontSize: TextUnit = TextUnit.Unspecified,
    onClick: () -> Unit,
) {
    val radians = Math.toRadians(textGradientStartOffsetDeg.toDouble())
    val dx = cos(radians).toFloat()
    val dy = sin(radians).toFloat()
    // An infinite end stretches the gradient over the whole text along each axis that moves.
    val end = Offset(
        if (abs(dx) < 1e-3f) 0f else Float.POSITIVE_INFINITY,
        if (abs(dy) < 1e-3f) 0f else Float.POSITIVE_INFINITY,
    )
    val brush = Brush.linearGradient(
        colors = listOf(textColor, textGradientEndColor, lastLineGradientEndColor),
        start = Offset.Zero,
        end = end,
    )
    Text(
        text = text,
        modifier = modifier.clickable(onClick = onClick),
        style = TextStyle(brush = brush, fontSize = fontSize, textAlign = TextAlign.Center),
    )
}
