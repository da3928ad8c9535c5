package style

import android.graphics.Paint

/**
 * One ear's curve paint, its label paint, the tick length and the label offset
 * (BrararenChartView's leftEarStyle and rightEarStyle).
 */
data class EarStyle(
    val paint: Paint,
    val labelPaint: Paint,
    val tickLength: Float,
    val labelOffset: Float,
)
