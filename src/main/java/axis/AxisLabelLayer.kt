package axis

import android.graphics.Canvas
import android.graphics.RectF
import chart.ChartLayer
import style.AxisLabelStyle

/**
 * The chart's axis titles: [xLabel] centred under [bounds], [yLabel] turned a quarter left and
 * centred along their left edge. The style's paint centres the text.
 */
class AxisLabelLayer(
    private val bounds: RectF,
    private val xLabel: String,
    private val yLabel: String,
    private val style: AxisLabelStyle,
) : ChartLayer {
    override fun draw(canvas: Canvas) {
        val paint = style.labelPaint
        canvas.drawText(xLabel, bounds.centerX(), bounds.bottom - paint.descent(), paint)
        canvas.save()
        canvas.rotate(-90f, bounds.left, bounds.centerY())
        canvas.drawText(yLabel, bounds.left, bounds.centerY() - paint.ascent(), paint)
        canvas.restore()
    }
}
