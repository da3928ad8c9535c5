package app.partner

import drawing.CanvasScope
import graphics.Color2
import graphics.RadialGradientBrush

/**
 * Draws a radial gradient with three colour stops in list order: startColor, endColor, then
 * Color2.baseColor. The remaining brush and draw arguments are fixed values.
 */
class GradientCanvasDrawer(
    val startColor: Long,
    val endColor: Long
) : (CanvasScope) -> Unit {
    override fun invoke(canvasScope: CanvasScope) {
        CanvasScope.drawWithBrush(
            canvasScope,
            RadialGradientBrush(
                listOf(
                    Color2(
                        this.startColor
                    ),
                    Color2(
                        this.endColor
                    ),
                    Color2(
                        Color2.baseColor
                    )
                ),
                9205357640488583168L,
                Float.POSITIVE_INFINITY,
                0
            ), 0f, 0L, 0f, 126
        )
    }
}
