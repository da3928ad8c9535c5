package ui.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.paint.FillStyle
import app.paint.PaintStyle
import app.paint.StrokeCap
import app.paint.StrokeJoin
import app.paint.StrokeStyle

/**
 * Switches text between fill and stroke drawing. As an UpdateAppearance span it changes only how
 * the paint draws, not the text metrics or layout.
 */
internal class DrawStyleSpan(val drawStyle: PaintStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        paint?.apply {
            when(drawStyle) {
                FillStyle -> {
                    this.style = Paint.Style.FILL
                }
                is StrokeStyle -> {
                    this.style = Paint.Style.STROKE
                    strokeWidth = drawStyle.strokeWidth
                    strokeMiter = drawStyle.strokeMiter

                    // Any join value not matched here falls back to MITER.
                    strokeJoin = when(drawStyle.strokeJoin) {
                        StrokeJoin.MITER -> Paint.Join.MITER
                        StrokeJoin.ROUND -> Paint.Join.ROUND
                        StrokeJoin.BEVEL -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER}

                    strokeCap = when(drawStyle.strokeCap) {
                        StrokeCap.BUTT -> Paint.Cap.BUTT
                        StrokeCap.ROUND -> Paint.Cap.ROUND
                        StrokeCap.SQUARE -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }

                    // Clears any path effect left on the shared paint, so an earlier effect cannot
                    // carry into this stroke.
                    pathEffect = null
                }
            }
        }
    }
}
