package font

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Loads a font resource (the chart's semibold and regular faces, chart/BrararenChartView). */
object FontLoader {
    /** The font of [resId]; throws Resources.NotFoundException when there is no such font. */
    fun load(resId: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, resId)
}
