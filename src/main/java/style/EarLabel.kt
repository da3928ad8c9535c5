package style

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Paint
import chart.ChartLayer
import chart.ChartTransformer
import io.mimi.sdk.core.model.tests.MimiTestResults

/**
 * One ear's hearing curve on the chart: the data points (frequency on x, threshold on y) joined
 * by a line, a tick at each point, and the ear's [icon] after the last point.
 */
class EarLabel(
    private val transformer: ChartTransformer,
    private val data: List<MimiTestResults.PTTDataPoint>,
    private val icon: String,
    private val earStyle: EarStyle,
) : ChartLayer {
    override fun draw(canvas: Canvas) {
        if (data.isEmpty()) return
        val paint = earStyle.paint
        val path = Path()
        data.forEachIndexed { index, point ->
            val x = transformer.xMapping.map(point.frequency.toFloat())
            val y = transformer.yMapping.map(point.threshold.toFloat())
            if (index == 0) path.moveTo(x, y) else path.lineTo(x, y)
            canvas.drawLine(x, y - earStyle.tickLength, x, y + earStyle.tickLength, paint)
        }
        val linePaint = Paint(paint).apply { style = Paint.Style.STROKE }
        canvas.drawPath(path, linePaint)
        val last = data.last()
        canvas.drawText(
            icon,
            transformer.xMapping.map(last.frequency.toFloat()) + earStyle.labelOffset,
            transformer.yMapping.map(last.threshold.toFloat()),
            earStyle.labelPaint,
        )
    }
}
