package chart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import app.experience5.dpToPx
import style.PlotStyle

/**
 * The grid layer of a chart: grid lines at the ticks, then the y labels and the x labels over them.
 * This is the chart role of the merged app.connection.ChartView (its six-argument constructor and
 * draw), which BrararenChartView builds; imported there under the old name.
 */
class GridLayer(
    private val scales: ChartTransformer,
    private val bounds: RectF,
    private val plotBounds: RectF,
    private val xLabels: List<Tick>,
    private val yLabels: List<Tick>,
    private val paints: PlotStyle,
) : ChartLayer {
    private val textBounds = Rect()
    private val fontMetrics = Paint.FontMetrics()

    override fun draw(canvas: Canvas) {
        // Grid lines first (horizontal, then vertical), so all text is painted over them.
        for (label in yLabels) {
            val y = scales.yMapping.map(label.position)
            if (label.displayLine) {
                canvas.drawLine(bounds.left + paints.markerLength, y, bounds.right, y, if (label.highlightLine) paints.yTickPaint else paints.xTickPaint)
            }
        }
        for (label in xLabels) {
            val x = scales.xMapping.map(label.position)
            if (label.displayLine) {
                canvas.drawLine(x, bounds.top + dpToPx(2), x, plotBounds.bottom, if (label.highlightLine) paints.yTickPaint else paints.xTickPaint)
            }
        }
        for (label in yLabels) {
            val y = scales.yMapping.map(label.position)
            val rect = Rect()
            val text = label.label
            paints.xTickPaint.getTextBounds(text, 0, text.length, rect)
            if (label.displayPosition) {
                val paint = if (label.highlightLabel) paints.highlightLabelPaint else paints.regularLabelPaint
                paint.textAlign = Paint.Align.RIGHT
                // Right-aligned to end at bounds.left + 24dp, the baseline one text height below the line.
                canvas.drawText(text, bounds.left + dpToPx(24), y + rect.height(), paint)
            }
        }
        for (label in xLabels) {
            var x = scales.xMapping.map(label.position)
            // The first and the last label are shifted so they stay inside the chart (the last by
            // the previous label's measured width).
            if (label.position == 250.0f) {
                x += dpToPx(24).toFloat()
            } else if (label.position == 1500.0f) {
                x += (textBounds.width() + 2.0f) / 2.0f
            }
            val paint = if (label.highlightLabel) paints.highlightLabelPaint else paints.regularLabelPaint
            val text = label.label
            paint.getTextBounds(text, 0, text.length, textBounds)
            paint.getFontMetrics(fontMetrics)
            val baseline = plotBounds.bottom + paints.labelOffset
            // fontMetrics.top is negative: the text's top sits at the baseline value.
            canvas.drawText(text, x, -fontMetrics.top + baseline, paint)
        }
    }
}
