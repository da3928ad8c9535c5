/*
 * A replacement span that draws nothing and reports zero width while making the line's font
 * metrics at least as tall as the paint's. getSize does all the work: it sets laidOut, copies the
 * paint's metrics, and fills in width and height.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil

class PlaceholderSpan : ReplacementSpan() {
    /**
     * Assigned only in getSize; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fontMetrics: Paint.FontMetricsInt
    var width = 0
    /**
     * Reading height before getSize has set laidOut throws IllegalStateException.
     */
    var height = 0
        get() {
            if (!laidOut) {
                throw IllegalStateException("PlaceholderSpan is not laid out yet.")
            }
            return field
        }
    var laidOut = false

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        baseline: Int,
        bottom: Int,
        paint: Paint,
    ) {
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fontMetricsInt: Paint.FontMetricsInt?): Int {
        // Set first because the ascent check below reads height through its guarded getter.
        laidOut = true
        paint.textSize
        fontMetrics = paint.fontMetricsInt
        // Equal values are rejected too, for example ascent -10 with descent -10.
        if (fontMetrics.descent <= fontMetrics.ascent) {
            throw IllegalArgumentException("Invalid fontMetrics: line height can not be negative.")
        }
        // ceil of 0 makes both width and height 0.
        width = ceil(0.0f).toInt()
        height = ceil(0.0f).toInt()
        // With a null fontMetricsInt, only the width is returned and the caller's line metrics
        // stay as they were.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = fontMetrics.ascent
            fontMetricsInt.descent = fontMetrics.descent
            fontMetricsInt.leading = fontMetrics.leading
            // With height 0, the ascent is clamped only if it is positive. A typical ascent of -20
            // stays -20, and top becomes the smaller of the paint's top and that ascent.
            if (fontMetricsInt.ascent > -height) {
                fontMetricsInt.ascent = -height
            }
            fontMetricsInt.top = Math.min(fontMetrics.top, fontMetricsInt.ascent)
            fontMetricsInt.bottom = Math.max(fontMetrics.bottom, fontMetricsInt.descent)
        }
        if (!laidOut) {
            throw IllegalStateException("PlaceholderSpan is not laid out yet.")
        }
        return width
    }
}
