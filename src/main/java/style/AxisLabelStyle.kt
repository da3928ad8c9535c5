package style

import android.graphics.Paint

/** The paint of the chart's x and y axis titles (BrararenChartView). */
data class AxisLabelStyle(val labelPaint: Paint)
