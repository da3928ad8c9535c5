package render

import android.graphics.Canvas
import chart.ChartLayer

/** Draws its layers one over the other, in the order given (the chart, its field and axis labels). */
class CompositeRenderer(private vararg val layers: ChartLayer) : ChartLayer {
    override fun draw(canvas: Canvas) {
        layers.forEach { it.draw(canvas) }
    }
}
