package style

import android.graphics.Paint

/**
 * The paints and sizes of the chart layer (app/connection/ChartView): grid lines and ticks, tick
 * labels (regular or highlighted), the marker length at the left edge and the x-label offset.
 */
data class PlotStyle(
    val xTickPaint: Paint,
    val yTickPaint: Paint,
    val regularLabelPaint: Paint,
    val highlightLabelPaint: Paint,
    val markerLength: Float,
    val labelOffset: Float,
)
