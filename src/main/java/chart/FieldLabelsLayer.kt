package chart

import android.graphics.Canvas
import android.graphics.RectF
import style.FieldLabelStyle

/**
 * The chart's field labels: each label (a [Tick]: a y value and its text) is written at the right
 * edge of [bounds], at the height its value maps to, [style]'s margin away from the edge.
 */
class FieldLabelsLayer(
    private val scales: ChartTransformer,
    private val bounds: RectF,
    private val labels: List<Any>,
    private val style: FieldLabelStyle,
) : ChartLayer {
    override fun draw(canvas: Canvas) {
        val paint = style.labelPaint
        for (label in labels) {
            val tick = label as Tick
            val width = paint.measureText(tick.label)
            val y = scales.yMapping.map(tick.position)
            canvas.drawText(tick.label, bounds.right - style.labelMargin - width, y, paint)
        }
    }
}
