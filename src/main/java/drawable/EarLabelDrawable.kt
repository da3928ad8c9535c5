package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import chart.ChartLayer

/**
 * A drawable that draws one chart layer ([content]: the chart itself or an ear's curve and label);
 * nothing while the content is null. chart/BrararenChartView sets the content and invalidates it.
 */
class EarLabelDrawable : Drawable() {

    var content: ChartLayer? = null

    override fun draw(canvas: Canvas) {
        content?.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
