package app.partner

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws a radial gradient with three colour stops in list order: startColor, endColor, then
 * transparent. The gradient is centred in the drawing area and fills it.
 */
class GradientCanvasDrawer(
    val startColor: Long,
    val endColor: Long
) : (DrawScope) -> Unit {
    override fun invoke(canvasScope: DrawScope) {
        canvasScope.drawRect(
            Brush.radialGradient(
                listOf(
                    Color(
                        this.startColor.toULong()
                    ),
                    Color(
                        this.endColor.toULong()
                    ),
                    Color.Transparent
                )
            )
        )
    }
}
