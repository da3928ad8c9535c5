package chart

import android.graphics.Canvas

/** One layer of a chart drawing (grid and labels, field labels, axis labels), drawn in order. */
interface ChartLayer {
    fun draw(canvas: Canvas)
}
