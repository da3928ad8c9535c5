package style

import android.graphics.Paint

/** The paint and margin of the chart's field labels (BrararenChartView). */
data class FieldLabelStyle(val labelPaint: Paint, val labelMargin: Float)
