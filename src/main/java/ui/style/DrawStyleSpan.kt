/*
 * A text span that applies a Compose DrawStyle to the platform TextPaint, so that spanned text is
 * either filled or outlined. Fill only switches the paint to FILL. Stroke copies width and miter,
 * converts join and cap to the Paint enums, and clears the path effect. As an UpdateAppearance
 * span, it changes how text is drawn but not how it is measured.
 */
package ui.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.drawscope.Fill as FillStyle
import androidx.compose.ui.graphics.drawscope.DrawStyle as PaintStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke as StrokeStyle

internal class DrawStyleSpan(val drawStyle: PaintStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is left alone, and nothing is changed.
        paint?.apply {
            when(drawStyle) {
                FillStyle -> {
                    this.style = Paint.Style.FILL
                }
                is StrokeStyle -> {
                    this.style = Paint.Style.STROKE
                    strokeWidth = drawStyle.width
                    strokeMiter = drawStyle.miter

                    // Any join that matches none of the three known values falls back to MITER,
                    // just as an unmatched cap falls back to BUTT.
                    strokeJoin = when(drawStyle.join) {
                        StrokeJoin.Miter -> Paint.Join.MITER
                        StrokeJoin.Round -> Paint.Join.ROUND
                        StrokeJoin.Bevel -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER}

                    strokeCap = when(drawStyle.cap) {
                        StrokeCap.Butt -> Paint.Cap.BUTT
                        StrokeCap.Round -> Paint.Cap.ROUND
                        StrokeCap.Square -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }

                    // Removes any path effect left on the paint by earlier spans or drawing.
                    pathEffect = null
                }
            }
        }
    }
}
